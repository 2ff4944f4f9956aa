package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.MyPolicyActivity

/** Type 0: the language row opens LanguageFragment; type 1: the privacy row starts MyPolicyActivity. */
class MeFragmentClickListener(
    private val fragment: MeFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!fragment.isAdded) return
        when (type) {
            0 -> fragment.findNavController().navigate(R.id.languageFragment)
            else -> fragment.startActivity(Intent(fragment.requireActivity(), MyPolicyActivity::class.java))
        }
    }
}
