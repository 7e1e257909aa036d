/*
 * Dialog button listener that closes its dialog whatever button was pressed.
 */
package app.badges;

import android.content.DialogInterface;

import kotlin.reflect.KProperty;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        KProperty<Object>[] delegatedProperties = BadgesScreen.delegatedProperties;
        dialog.dismiss();
    }
}
