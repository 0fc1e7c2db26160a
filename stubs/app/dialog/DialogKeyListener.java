package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Stand-in for the Alipay SDK's warning-dialog key listener: the back key does not dismiss it. */
public class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
