/*
 * Dialog click listener that remembers a LocateFragment and a list position. On any button press
 * it starts a LocateDialogAction for that fragment and position.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment;

import android.content.DialogInterface;

import coroutines.CoroutineLauncher;
import androidx.lifecycle.LifecycleOwnerKt;

public final class LocateDialogClickListener implements DialogInterface.OnClickListener {
    public final LocateFragment fragment;
    public final int position;

    public LocateDialogClickListener(LocateFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public final void onClick(DialogInterface dialog, int which) {
        LocateFragment locateFragment = fragment;
        int position = this.position;

        // Launching in the fragment's lifecycle scope ties the action to the fragment, so the
        // action is cancelled once the fragment's lifecycle is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(locateFragment), null, null, new LocateDialogAction(locateFragment, position, null), 3);
    }
}
