/* Stand-in for androidx.core's WindowInsetsCompat: mImpl answers isVisible for an insets type mask. */
package compat;

import android.view.WindowInsets;

public final class WindowInsetsCompat {
  public final Impl mImpl;

  public WindowInsetsCompat(WindowInsets insets) {
    this.mImpl = new Impl(insets);
  }

  public static final class Impl {
    private final WindowInsets insets;

    Impl(WindowInsets insets) {
      this.insets = insets;
    }

    public boolean isVisible(int typeMask) {
      return insets.isVisible(typeMask);
    }
  }
}
