// The start: runs MainActivity under Robolectric as Android would start it, then plays Dart through
// DartSide, one call a line from standard input or from the file given as the first argument. A line
// "!<class> <JSON>" plays a vendor's push server instead: it calls that stand-in's static
// play(Context, String). The app's log goes to standard output.
package dart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import com.wy.zhikao.MainActivity;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DartConsole {
  private static final String INPUT = "dart.console.input";

  public static void main(String[] args) {
    // With no argument the property stays unset, and session reads standard input instead.
    if (args.length > 0) {
      System.setProperty(INPUT, args[0]);
    }
    // Robolectric's sandbox is entered through its JUnit runner; the "test" is the whole session.
    Result result = new JUnitCore().run(DartConsole.class);
    // Each failure, such as an exception escaping session, is printed with its stack trace to
    // standard error.
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    // The exit code is 0 only when the session test passed.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void session() throws IOException {
    // Routes the app's Log calls, through Robolectric's log shadow, to standard output.
    ShadowLog.stream = System.out;
    // setup() takes the activity through its start-up lifecycle, so the Flutter engine exists
    // before DartSide is built on it.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The DartSide constructor installs the handler for messages sent to Dart, so it has to exist
    // before any line runs.
    DartSide dart = new DartSide(activity.getFlutterEngine().getDartExecutor(), System.out);
    String file = System.getProperty(INPUT);
    InputStream input = file == null ? System.in : new FileInputStream(file);
    BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
    System.out.println("Dart console: <channel> [<method>] [<JSON arguments>] a line; end of input ends it.");
    for (String line; (line = reader.readLine()) != null; ) {
      // Blank lines and lines starting with # are skipped, so an input file can carry comments.
      if (line.isBlank() || line.startsWith("#")) {
        continue;
      }
      // Lines from a file are echoed, so each reply in the output follows the call that caused it.
      if (file != null) {
        System.out.println("-> " + line);
      }
      try {
        if (line.startsWith("!")) {
          // "!Foo {\"a\":1}" gives parts ["Foo", "{\"a\":1}"]; a bare "!Foo" gives one part, and
          // play gets an empty string.
          String[] parts = line.substring(1).trim().split("\\s+", 2);
          // play has to be public and static, hence the null receiver passed to invoke.
          Class.forName(parts[0]).getMethod("play", Context.class, String.class)
              .invoke(null, RuntimeEnvironment.getApplication(), parts.length > 1 ? parts[1] : "");
        } else {
          dart.call(line);
        }
        // Runs any service the line asked to start, as Android would once the call returns.
        runStartedServices();
      } catch (InvocationTargetException e) {
        // Prints the exception play itself threw rather than the reflection wrapper around it.
        System.out.println("!! " + e.getCause());
      } catch (Exception | Error e) {
        // Catching Error as well keeps one bad line, such as a missing class or method, from
        // ending the session.
        System.out.println("!! " + e);
      }
    }
    // Once input ends, replies still outstanding get up to one more second.
    dart.waitForReplies(1000);
  }

  /** Runs each service the app was asked to start, as Android would; Robolectric only records them. */
  private static void runStartedServices() throws ClassNotFoundException {
    Application app = RuntimeEnvironment.getApplication();
    // Idling first lets work the call posted run, and that work may itself start services.
    ShadowLooper.idleMainLooper();
    // Each call pops the next recorded start request, so every request is run once.
    for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
      ComponentName component = intent.getComponent();
      if (component == null) {
        // An implicit intent is resolved through the package manager to the service that answers
        // it.
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null) {
          System.out.println("!! no service answers " + intent);
          continue;
        }
        component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
      }
      // An unknown class throws ClassNotFoundException out of here, and session prints it as "!!"
      // for that line.
      Robolectric.buildService(Class.forName(component.getClassName()).asSubclass(Service.class), intent)
          .create().startCommand(0, 0);
      // Idles again so the service's posted work runs; services it starts in turn are picked up by
      // this same loop.
      ShadowLooper.idleMainLooper();
    }
  }
}
