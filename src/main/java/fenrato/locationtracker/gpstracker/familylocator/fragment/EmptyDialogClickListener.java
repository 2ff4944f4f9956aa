/*
 * Dialog click listener that ignores every click, for buttons that need a listener but no action.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
