package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.widget.ImageView
import app.model.Preference

class ImageClickLambda(private val fragment: LocationListFragment) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        fragment.isReady = true
        fragment.viewModel.handleEvent(Preference.Active())
    }
}
