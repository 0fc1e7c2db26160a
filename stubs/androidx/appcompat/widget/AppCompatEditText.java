package androidx.appcompat.widget;

import android.content.Context;
import android.widget.EditText;

/** Stand-in for AppCompat's AppCompatEditText: a plain EditText here. */
public class AppCompatEditText extends EditText {
    public AppCompatEditText(Context context) {
        super(context);
    }
}
