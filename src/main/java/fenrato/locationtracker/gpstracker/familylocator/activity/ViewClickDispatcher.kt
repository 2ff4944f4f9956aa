/*
 * Routes clicks from many screens through one OnClickListener. Each instance holds a target object
 * and an integer kind, and onClick casts the target to the type that kind expects and runs that
 * screen's action. The actions confirm permission dialogs, open an add-user dialog, switch the
 * main page, step through guide pages with the navigation controller, or close the host activity.
 * The pairing of kind and target type is fixed at construction but checked only when a click
 * arrives.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.activity.m_2
import app.dialog.DismissListener
import app.dialog.LaunchOnClickListener
import app.dialog.MapPermissionDialog
import app.dialog.PermissionDialogLt29
import app.dialog.StateHolder
import app.avatar.navigateIfExists
import kotlin.jvm.internal.Ref
import app.util.ViewUtils
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.dialog.LocatingUserListDropMenu
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocateFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocateInfoFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocatePage1
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocatePage2
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage3
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage4
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideSelectFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideUpdateName
import fenrato.locationtracker.gpstracker.familylocator.fragment.newguide.NewGuideSelectFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.newguide.NewGuideUpdateName

// Shared click handler; kind selects which action runs on the target.
class ViewClickDispatcher(private val target: Any, private val kind: Int) : OnClickListener {
    /**
     * A kind with no branch here does nothing, because the when has no else. A target of the wrong
     * type for its kind throws ClassCastException at click time.
     */
    override fun onClick(view: View) {
        when (kind) {
            // The cast is unchecked because of type erasure, so a function with a different
            // parameter type fails only inside invoke.
            0 -> (target as Function1<View, Unit>).invoke(view)
            1 -> {
                val confirmDialog = target as PermissionDialogLt29
                // The callback runs before the dismiss, and either step is skipped silently when
                // its value is null.
                confirmDialog.callback?.onAction()
                confirmDialog.dialog?.dismiss()
            }
            4 -> {
                val dropMenu = target as LocatingUserListDropMenu
                // h() is called before the listener is notified, and a null listener is skipped.
                dropMenu.h()
                dropMenu.listener?.onRemove()
            }
            5 -> {
                val promptDialog = target as MapPermissionDialog
                promptDialog.listener?.onConfirm()
                promptDialog.dialog?.dismiss()
            }
            10 -> {
                val fragment = target as LocateFragment
                val addUserDialog = StateHolder()
                val activity = fragment.requireActivity()
                val userStore = fragment.viewModel
                val callback = LocateFragment.RefreshAction(fragment)
                // The ref is filled after create and before show, so LaunchOnClickListener can
                // reach its dialog by the time the button can be pressed.
                val dialogRef = Ref.ObjectRef<Dialog>()
                val builder = AlertDialog.Builder(activity)
                val dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_add_tracking_user, null)
                dialogView.findViewById<Button>(R.id.btnAddUser)
                    .setOnClickListener(LaunchOnClickListener(addUserDialog, dialogView, userStore, dialogRef))
                builder.setView(dialogView)
                builder.setOnDismissListener(DismissListener(addUserDialog, callback))
                val dialog = builder.create()
                dialogRef.element = dialog
                dialog.show()
            }
            11 -> {
                val fragment = target as MapFragment
                // requireActivity throws when the fragment is not attached, so the click is
                // ignored in that case. The cast also requires the host activity to be
                // MainActivity.
                if (fragment.isAdded) {
                    (fragment.requireActivity() as MainActivity).switchPage(true)
                }
            }
            12 -> {
                val fragment = target as GuideBeLocateInfoFragment
                val navController = ViewUtils.navController(fragment)
                val bundle = Bundle()
                // An empty Bundle is passed, so the destination receives no arguments.
                navController.navigateIfExists(R.id.toPage1, bundle)
            }
            13 -> {
                val page = target as GuideBeLocatePage1
                val navController = ViewUtils.navController(page)
                val bundle = Bundle()
                navController.navigateIfExists(R.id.toPage2, bundle)
            }
            // Goes back one destination instead of forward.
            14 -> ViewUtils.navController(target as GuideBeLocatePage2).navigateUp()
            15 -> {
                val page = target as GuideLocatePage3
                val navController = ViewUtils.navController(page)
                val bundle = Bundle()
                navController.navigateIfExists(R.id.toPage4, bundle)
            }
            16 -> ViewUtils.navController(target as GuideLocatePage4).navigateUp()
            17 -> {
                val fragment = target as GuideSelectFragment
                // The same attached check guards requireActivity before the host activity is
                // finished.
                if (fragment.isAdded) {
                    fragment.requireActivity().finish()
                }
            }
            18 -> {
                val name = target as GuideUpdateName
                // The service name comes from m_2.x. The safe cast skips the hide call when the
                // lookup returns null or another type. Any exception is printed and swallowed, so
                // the navigation below still runs.
                try {
                    val manager = name.requireContext()
                        .getSystemService(m_2.x("P24xdRxfCWUMaDpk", "ogAWlQ6v")) as? InputMethodManager
                    // Flag 0 passes no extra hide options.
                    manager?.hideSoftInputFromWindow(name.binding.nameEt.windowToken, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs whether or not the keyboard was hidden.
                ViewUtils.navController(name).navigateUp()
            }
            19 -> {
                val fragment = target as NewGuideSelectFragment
                if (fragment.isAdded) {
                    fragment.requireActivity().finish()
                }
            }
            // Mirrors kind 18 for the new guide's name screen, with its own service-name string.
            20 -> {
                val name = target as NewGuideUpdateName
                try {
                    val manager = name.requireContext()
                        .getSystemService(m_2.x("MG49dU1fGGVBaDVk", "TJoS1tOE")) as? InputMethodManager
                    manager?.hideSoftInputFromWindow(name.binding.nameEt.windowToken, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ViewUtils.navController(name).navigateUp()
            }
        }
    }
}
