/*
 * Consumes every long press: returning true tells the view the event was handled, so no default
 * long-click action follows.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity;

import android.view.View;

public final class LongClickConsumer implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        MainActivity.Launcher launcher = MainActivity.companion;
        return true;
    }

}
