/* Stand-in for Flutter's PlatformView: the Android view a platform view shows. */
package io.flutter.plugin.platform;

import android.view.View;

public interface g_2 {
  View getView();
}
