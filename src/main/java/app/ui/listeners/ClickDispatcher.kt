package app.ui.listeners

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.avatar.navigateIfExists
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocateInfoFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocateInfoFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage1
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage2
import fenrato.locationtracker.gpstracker.familylocator.fragment.MainFragment

/** Click listener that runs the action selected by [kind] on [target]. */
class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            14 -> {
                val f = target as GuideBeLocateInfoFragment
                when {
                    f.viewModel.shouldShowGuide == true -> f.findNavController()
                        .navigateIfExists(R.id.toUpdateName, Bundle())
                    f.isAdded -> f.requireActivity().finish()
                }
            }

            15 -> {
                val f = target as GuideLocateInfoFragment
                f.findNavController()
                    .navigateIfExists(R.id.toPage1, Bundle())
            }

            16 -> {
                val f = target as GuideLocatePage1
                f.findNavController()
                    .navigateIfExists(R.id.toPage2, Bundle())
            }

            17 -> {
                val f = target as GuideLocatePage2
                f.findNavController().navigateUp()
            }

            12 -> {
                val f = target as MainFragment
                f.findNavController()
                    .navigateIfExists(R.id.toBeLocate, Bundle())
            }

        }
    }
}
