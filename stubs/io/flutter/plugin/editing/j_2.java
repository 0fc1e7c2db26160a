/*
 * Stand-in for Flutter's TextInputPlugin, as far as the text-input channel handler reaches it:
 * a the view, b the input method manager, c the autofill manager, e the input target, f the
 * configuration, g the autofill configurations, h the editable, i whether input was restarted,
 * j the last connection, m the editable's rectangle, state the last editing state; d() ends the current input, e(x) sets the
 * autofill configurations.
 */
package io.flutter.plugin.editing;

import android.graphics.Rect;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import channels.InputConfig;
import util.EditState;

public class j_2 {
  public View a;
  public InputMethodManager b;
  public AutofillManager c;
  public EditState e = new EditState(1, 0, 4);
  public InputConfig f;
  public Object g;
  public Editable h;
  public boolean i;
  public Object j;
  public Rect m;
  public Object state;

  public void d() {
    this.j = null;
  }

  public void e(Object autofillConfigs) {
    this.g = autofillConfigs;
  }

  public static class Editable {
    public void e(j_2 plugin) {
      plugin.j = null;
    }
  }
}
