package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import android.os.Bundle
import androidx.navigation.NavDirections
import fenrato.locationtracker.gpstracker.familylocator.R

/** The way to the name screen; [showGuide] goes along as its argument. */
object GuideUpdateNameFragmentDirections {
    fun toCreate(showGuide: Boolean): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.toCreate
        override val arguments: Bundle = Bundle().apply { putBoolean("showGuide", showGuide) }
    }
}
