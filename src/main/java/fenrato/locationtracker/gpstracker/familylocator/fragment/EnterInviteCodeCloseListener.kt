/*
 * Closes the invite-code dialog by navigating up from it, without reading or submitting the typed
 * code.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.view.View
import androidx.navigation.fragment.findNavController

/** The close button of EnterInviteCodeDialog (locationlist.ClickListener's kind 6). */
class EnterInviteCodeCloseListener(private val d: EnterInviteCodeDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        d.findNavController().navigateUp()
    }
}
