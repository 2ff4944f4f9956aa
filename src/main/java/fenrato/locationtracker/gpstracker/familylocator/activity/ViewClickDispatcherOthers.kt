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
import dialogs.AddUserClickListener
import dialogs.AddUserDialog
import dialogs.AddUserDismissListener
import dialogs.ConfirmDialog
import dialogs.InfoDialog
import dialogs.MessageDialog
import dialogs.NoticeDialog
import dialogs.PromptDialog
import ext.NavigationExt
import kotlin.jvm.internal.Ref
import nav.NavHelper
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.dialog.LocatingUserListDropMenu
import fenrato.locationtracker.gpstracker.familylocator.fragment.FeedbackFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocateFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocatePage1
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocatePage2
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage4
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideSelectFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideUpdateName
import fenrato.locationtracker.gpstracker.familylocator.fragment.newguide.NewGuideSelectFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.newguide.NewGuideUpdateName
import fenrato.locationtracker.gpstracker.familylocator.view.LocatingUserListView
import popup.TipHideCallback
import popup.TipPopup
import sheet.OptionsSheet
import util.FeedbackCallbacks

// Shared click handler; kind selects which action runs on the target.
/** The kinds of ViewClickDispatcher that belong to screens outside the new-user guide. */
(private val target: Any, private val kind: Int) : OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Because of erasure, only the Function1 cast is checked, not its parameter types.
            0 -> (target as Function1<View, Unit>).invoke(view)
            1 -> {
                val confirmDialog = target as ConfirmDialog
                // Listener runs before dismiss. A null listener still dismisses.
                confirmDialog.listener?.onConfirm()
                confirmDialog.dialog?.dismiss()
            }
            2 -> {
                val infoDialog = target as InfoDialog
                try {
                    // A failing dismiss is logged and swallowed so the click cannot crash.
                    infoDialog.dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> (target as NoticeDialog).dialog?.dismiss()
            4 -> {
                val dropMenu = target as LocatingUserListDropMenu
                // Here the menu closes before the action runs, unlike the confirm dialogs.
                dropMenu.dismissMenu()
                dropMenu.listener?.onAction()
            }
            5 -> {
                val promptDialog = target as PromptDialog
                promptDialog.listener?.onConfirm()
                promptDialog.dialog?.dismiss()
            }
            // Ignores target. Does nothing while onRateClick is null.
            6 -> FeedbackCallbacks.onRateClick?.invoke()
            7 -> (target as MessageDialog).dismiss()
            8 -> {
                val tipPopup = target as TipPopup
                // Hidden through an animation with a callback holding the popup, not dismissed
                // directly.
                TipPopup.animateVisibility(tipPopup.binding.rootLayout, false, TipHideCallback(tipPopup))
            }
            9 -> (target as FeedbackFragment).sendFeedback()
            10 -> {
                val fragment = target as LocateFragment
                val addUserDialog = AddUserDialog()
                val activity = fragment.requireActivity()
                val userStore = fragment.userStore
                val callback = LocateFragment.AddUserCallback(fragment)
                // Empty holder passed to the button listener before the dialog exists. It is
                // filled after create().
                val dialogRef = Ref.ObjectRef<Dialog>()
                val builder = AlertDialog.Builder(activity)
                // A null parent means the root's layout_ attributes are not applied.
                val dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_add_tracking_user, null)
                dialogView.findViewById<Button>(R.id.btnAddUser)
                    .setOnClickListener(AddUserClickListener(addUserDialog, dialogView, userStore, dialogRef))
                builder.setView(dialogView)
                builder.setOnDismissListener(AddUserDismissListener(addUserDialog, callback))
                val dialog = builder.create()
                // Must be set before show() so the add button can reach this dialog.
                dialogRef.element = dialog
                dialog.show()
            }
            13 -> {
                val page = target as GuideBeLocatePage1
                val navController = NavHelper.navController(page)
                val bundle = Bundle()
                NavigationExt.safeNavigate(navController, R.id.toPage2, bundle)
            }
            14 -> NavHelper.navController(target as GuideBeLocatePage2).n()
            16 -> NavHelper.navController(target as GuideLocatePage4).n()
            17 -> {
                val fragment = target as GuideSelectFragment
                // Finishes the whole host activity, but only while the fragment is attached.
                if (fragment.isAdded) {
                    fragment.requireActivity().finish()
                }
            }
            18 -> {
                val name = target as GuideUpdateName
                try {
                    val manager = name.requireContext()
                        .getSystemService(m_2.x("P24xdRxfCWUMaDpk", "ogAWlQ6v")) as? InputMethodManager
                    manager?.hideSoftInputFromWindow(name.binding.nameInput.windowToken, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs even if hiding the keyboard failed.
                NavHelper.navController(name).n()
            }
            19 -> {
                val fragment = target as NewGuideSelectFragment
                if (fragment.isAdded) {
                    fragment.requireActivity().finish()
                }
            }
            20 -> {
                val name = target as NewGuideUpdateName
                try {
                    val manager = name.requireContext()
                        .getSystemService(m_2.x("MG49dU1fGGVBaDVk", "TJoS1tOE")) as? InputMethodManager
                    manager?.hideSoftInputFromWindow(name.binding.nameInput.windowToken, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                NavHelper.navController(name).n()
            }
            21 -> {
                val optionsSheet = target as OptionsSheet
                // The option is handled before the sheet is dismissed.
                optionsSheet.onOptionClick(view)
                optionsSheet.dismiss()
            }
            else -> {
                // Every kind not listed above, including negatives, lands here and needs a
                // LocatingUserListView target.
                val listener = (target as LocatingUserListView).listener
                if (listener != null) {
                    listener.onRemove()
                }
            }
        }
    }
}
