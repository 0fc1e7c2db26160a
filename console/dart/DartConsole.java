// The start: runs MainActivity under Robolectric as Android would start it, then plays Dart through
// DartSide, one call a line from standard input or from the file given as the first argument.
package dart;

import com.wy.zhikao.MainActivity;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DartConsole {
  private static final String INPUT = "dart.console.input";

  public static void main(String[] args) {
    if (args.length > 0) {
      System.setProperty(INPUT, args[0]);
    }
    // Robolectric's sandbox is entered through its JUnit runner; the "test" is the whole session.
    Result result = new JUnitCore().run(DartConsole.class);
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void session() throws IOException {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    DartSide dart = new DartSide(activity.getFlutterEngine().getDartExecutor(), System.out);
    String file = System.getProperty(INPUT);
    InputStream input = file == null ? System.in : new FileInputStream(file);
    BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
    System.out.println("Dart console: <channel> [<method>] [<JSON arguments>] a line; end of input ends it.");
    for (String line; (line = reader.readLine()) != null; ) {
      if (line.isBlank() || line.startsWith("#")) {
        continue;
      }
      if (file != null) {
        System.out.println("-> " + line);
      }
      try {
        dart.call(line);
      } catch (Exception | Error e) {
        System.out.println("!! " + e);
      }
    }
    dart.waitForReplies(1000);
  }
}
