/* Stand-in for androidx.core's ViewCompat.getRootWindowInsets. */
package compat;

import android.view.View;
import android.view.WindowInsets;

public final class ViewCompatHelper {
  public static WindowInsetsCompat getRootWindowInsets(View view) {
    WindowInsets insets = view.getRootWindowInsets();
    return insets == null ? null : new WindowInsetsCompat(insets);
  }
}
