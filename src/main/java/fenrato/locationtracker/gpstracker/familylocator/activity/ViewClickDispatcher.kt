/*
 * Routes clicks for several screens through one listener: the kind code picks a branch, which
 * casts target to the expected fragment type and then navigates or opens a dialog. Kinds 12 and 15
 * move the guide flow forward with navigateIfExists and an empty Bundle, while kind 10 builds the
 * add-user dialog on LocateFragment. Any other kind ignores the click.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.Button
import app.dialog.DismissListener
import app.dialog.LaunchOnClickListener
import app.dialog.StateHolder
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocateFragment
import kotlin.jvm.internal.Ref
import app.avatar.navigateIfExists
import app.util.ViewUtils
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocateInfoFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage3

// Shared click handler; kind selects which action runs on the target.
class ViewClickDispatcher(private val target: Any, private val kind: Int) : OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            12 -> {
                // A target of any other type makes this cast throw ClassCastException, so each
                // kind must be paired with its matching fragment.
                val fragment = target as GuideBeLocateInfoFragment
                val navController = ViewUtils.navController(fragment)
                val bundle = Bundle()
                navController.navigateIfExists(R.id.toPage1, bundle)
            }
            10 -> {
                val fragment = target as LocateFragment
                // The addUserDialog state is shared by the add button's listener and the dismiss
                // listener.
                val addUserDialog = StateHolder()
                val activity = fragment.requireActivity()
                // The Ref holds the dialog, which does not exist yet when the button listener is
                // built.
                val dialogRef = Ref.ObjectRef<AlertDialog>()
                val dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_add_tracking_user, null)
                dialogView.findViewById<Button>(R.id.btnAddUser)
                    .setOnClickListener(LaunchOnClickListener(addUserDialog, dialogView, fragment.viewModel, dialogRef))
                // Dismissing the dialog runs DismissListener with a RefreshAction bound to the
                // fragment.
                val dialog = AlertDialog.Builder(activity).setView(dialogView)
                    .setOnDismissListener(DismissListener(addUserDialog, LocateFragment.RefreshAction(fragment))).create()
                // Set before show() so the add button can reach this dialog.
                dialogRef.element = dialog
                dialog.show()
            }
            15 -> {
                val page = target as GuideLocatePage3
                val navController = ViewUtils.navController(page)
                val bundle = Bundle()
                navController.navigateIfExists(R.id.toPage4, bundle)
            }
        }
    }
}
