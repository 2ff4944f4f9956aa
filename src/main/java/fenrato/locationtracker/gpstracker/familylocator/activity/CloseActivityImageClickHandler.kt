package fenrato.locationtracker.gpstracker.familylocator.activity

import android.widget.ImageView

/** Click handler for an image: finishes the activity. */
internal class CloseActivityImageClickHandler(
    private val activity: DebugActivity
) : Function1<ImageView, Unit> {

    override fun invoke(view: ImageView) {
        activity.finish()
    }
}
