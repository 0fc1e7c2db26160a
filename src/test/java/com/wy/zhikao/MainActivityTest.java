/*
 * Starts MainActivity and sends a message from the Dart side on a channel that no plugin handles.
 * The expected printed reply "<- null" shows that unhandled calls are answered with an empty reply
 * and neither hang nor throw.
 */
package com.wy.zhikao;

import static org.junit.Assert.assertEquals;

import dart.DartSide;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainActivityTest {
  @Test
  public void startsAndAnswersACallOnAChannelNothingHandlesWithNull() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    DartSide dart = new DartSide(activity.getFlutterEngine().getDartExecutor(),
        new PrintStream(out, true, StandardCharsets.UTF_8));

    // No handler is registered for the "none" API, so the two arguments are never decoded by
    // anything.
    dart.call("dev.flutter.pigeon.none.Api.call [1, \"a\"]");

    assertEquals("<- null", out.toString(StandardCharsets.UTF_8).trim());
  }
}
