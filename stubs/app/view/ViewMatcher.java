package app.view;

import android.view.View;

/** Stand-in for the Flutter embedding's ViewUtils visitor. */
public interface ViewMatcher {
    boolean matches(View view);
}
