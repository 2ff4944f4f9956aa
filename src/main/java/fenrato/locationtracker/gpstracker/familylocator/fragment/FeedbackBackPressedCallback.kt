package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.activity.OnBackPressedCallback
import kotlin.jvm.internal.Lambda

class FeedbackBackPressedCallback(private val fragment: FeedbackFragment) : Lambda<Unit>(1),
    (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.closeFeedback()
    }
}
