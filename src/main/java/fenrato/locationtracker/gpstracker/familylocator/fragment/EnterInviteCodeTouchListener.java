package fenrato.locationtracker.gpstracker.familylocator.fragment;

import android.view.MotionEvent;
import android.view.View;

public final class EnterInviteCodeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Reads a static field of the dialog; the value itself is not used.
        int marker = EnterInviteCodeDialog.INIT_MARKER;
        event.getAction();
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
