package app.dialog;

import android.content.DialogInterface;

/** Stand-in for the Alipay SDK's warning-dialog button: closes the dialog. */
public class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object owner;

    public DialogClickListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
