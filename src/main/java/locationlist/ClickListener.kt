/*
 * One View.OnClickListener serves many screens: the constructor pairs a target object with an
 * integer kind, and onClick casts the target to the type that kind expects before running that
 * screen's click action. Kinds 0 to 15 each map to one type, and any other kind treats the target
 * as a PasteInviteCodeView. A mismatched pair throws ClassCastException only when the click
 * happens, not at construction, so callers must keep kind and target in step. The listener keeps
 * no state of its own, and everything it reads or changes lives on the target.
 */
package locationlist

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.model.Action
import androidx.activity.m_2
import app.dao.AppPreferences
import app.dialog.InviteUserInfoDialog
import app.dialog.MapTypeDialog
import app.dialog.UserProfileDialog
import app.location.AppLogger
import app.avatar.navigateIfExists
import app.util.ViewUtils
import permissionguide.BaseGuideDialog
import permissionguide.GuideDialog
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.NewUserGuideActivity
import fenrato.locationtracker.gpstracker.familylocator.dialog.LocationListDropMenu
import fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.EnterInviteCodeDialog
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.MainFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapZoomLambda
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocatePage3
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocateInfoFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage1
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideSelectFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.newguide.NewGuideSelectFragment
import fenrato.locationtracker.gpstracker.familylocator.utils.RateFrom
import fenrato.locationtracker.gpstracker.familylocator.view.PasteInviteCodeView

// Shared click handler; kind selects which target's action runs.
class ClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * The clicked view v is ignored, and only target and kind decide what happens, so one instance
     * can be attached to any view.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // LocationStateAdapter.StateViewHolder installs kind 0 on its subtitle text, so a tap
            // there runs the paging retry callback stored on the holder.
            0 -> (target as LocationStateAdapter.StateViewHolder).retryAction.invoke()
            1 -> (target as InviteUserInfoDialog).also { dlg ->
                try {
                    // onResult receives true before dismiss. If either call throws, the exception
                    // is printed and swallowed, so the click does not crash.
                    dlg.onResult?.invoke(true); dlg.dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> (target as LocationListDropMenu).also { menu ->
                menu.h()
                // The disconnect callback fires after the menu's own h() call. With no listener
                // set, only that call runs.
                menu.listener?.onDisconnect()
            }
            // mapType is set to 1 before updateViews so the dialog redraws with that choice. The
            // listener then receives the same value, 1.
            3 -> (target as MapTypeDialog).also { dlg ->
                dlg.mapType = 1; dlg.updateViews(); dlg.mapTypeListener?.invoke(
                    dlg.mapType
                )
            }
            4 -> (target as UserProfileDialog).also { dlg ->
                try {
                    // The text is trimmed, so "  Ann " is submitted as "Ann". The third argument
                    // is true only when the trimmed text differs from the stored username.
                    val newName = (dlg.binding.nameEt as EditText).text.trim().toString()
                    dlg.listener?.onSubmit(
                        newName,
                        dlg.pendingAvatar,
                        newName != dlg.username
                    )
                    // Dismiss runs only after a successful submit, but the rate request after the
                    // catch runs whether or not submit threw.
                    dlg.dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }; dlg.presenter.requestRate(RateFrom.CLOSE_PROFILE_DIALOG, null)
            }
            // Kind 5 acts only when the search button's alpha is exactly 1f. Any other alpha makes
            // the tap a no-op.
            5 -> (target as BeLocatedFragment).also { f ->
                if (f.binding.searchButton.alpha == 1f) {
                    val logger = f.dataSource
                    f.needsLocatorHint.value
                    // logFirstRun is called on every qualifying tap, even when the input then
                    // turns out to be empty and no search is sent.
                    logger.logFirstRun()
                    val input =
                        (f.binding.inputView as EditText).text.toString()
                    if (input.isNotEmpty()) {
                        // hide the soft keyboard for the input field
                        val inputView: View = f.binding.inputView as EditText
                        try {
                            val manager = m_2.A()
                                .getSystemService(m_2.x("AG5HdSRfWmUmaDhk", "vti7P73v")) as? InputMethodManager
                            // If the service lookup fails the cast yields null, so hiding is
                            // skipped instead of throwing. Flags 0 requests no extra hide options.
                            manager?.hideSoftInputFromWindow(inputView.windowToken, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        (f.binding.inputView as EditText).clearFocus()
                        // Focus moves to the root after it is cleared from the field. The text is
                        // then dispatched untrimmed as a Search action.
                        f.binding.root.requestFocus()
                        f.beLocatedViewModel.dispatch(
                            Action.Search(
                                input
                            )
                        )
                    }
                }
            }
            6 -> (target as EnterInviteCodeDialog).also {
                // Pops one destination off the navigation stack instead of dismissing the dialog
                // directly.
                ViewUtils.findNavController(it).navigateUp()
            }
            7 -> (target as LocationListFragment).also { f ->
                f.showRenameDialog()
            }
            8 -> (target as MainFragment).also { f ->
                ViewUtils.findNavController(f).navigateIfExists(R.id.toTracking, Bundle())
            }
            9 -> (target as MapFragment).also { f ->
                if (!f.isAdded) return@also
                val d = MapTypeDialog(f.requireContext())
                // The listener is set before show, so the first choice made in the dialog already
                // reaches the MapZoomLambda built from this fragment.
                d.mapTypeListener = MapZoomLambda(f); d.show()
            }
            // shouldShowGuide is compared with true, so null counts as false. In that case the
            // host activity is finished, but only if the fragment is still added.
            10 -> (target as GuideBeLocatePage3).also { f ->
                if (f.viewModel.shouldShowGuide == true) ViewUtils.findNavController(f).navigateIfExists(R.id.toPage4, Bundle()
                ) else if (f.isAdded) f.requireActivity().finish()
            }
            // guideMode 1 closes the whole guide activity, and any other mode pops just one
            // screen.
            11 -> (target as GuideLocateInfoFragment).also { f ->
                if (NewUserGuideActivity.guideMode == 1) f.activity?.finish() else ViewUtils.findNavController(f).navigateUp()
            }
            12 -> (target as GuideLocatePage1).also { f ->
                ViewUtils.findNavController(f).navigateUp()
            }
            // The retry count is reset only when shouldShowGuide is true. Navigation to toLocate
            // happens even when the activity is null and no analytics start is made.
            13 -> (target as GuideSelectFragment).also { f ->
                if (f.viewModel.shouldShowGuide == true) AppPreferences.instance.retryCount =
                    0
                val activity = f.activity
                if (activity != null) {
                    when {
                        // The keyed start is used only for a NewUserGuideActivity with showAbTest
                        // set. Every other host uses startDefault(true).
                        activity is NewUserGuideActivity && activity.showAbTest -> {
                            f.analytics.startWithKey(m_2.x("OGkgX1VvFmFBZQVjFGlaax1uNnc=", "5ru2zw3x"))
                        }

                        else -> f.analytics.startDefault(true)
                    }
                }
                ViewUtils.findNavController(f).navigateIfExists(R.id.toLocate, Bundle())
            }
            // The start logic is the same as kind 13 but goes through presenter. Here the retry
            // count is reset unconditionally before navigating.
            14 -> (target as NewGuideSelectFragment).also { f ->
                val activity = f.activity
                if (activity != null) {
                    when {
                        activity is NewUserGuideActivity && activity.showAbTest -> {
                            f.presenter.startWithKey(m_2.x("OGkgX1VvFmFBZQVjFGlaax1uNnc=", "5ru2zw3x"))
                        }

                        else -> f.presenter.startDefault(true)
                    }
                }
                AppPreferences.instance.retryCount = 0
                ViewUtils.findNavController(f).navigateIfExists(R.id.action_guideSelect_to_guideUpdateName,
                    Bundle()
                )
            }
            // guideReady is set first, so the dismiss callback and dismissIfComplete both see the
            // guide as ready. The target must also be a GuideDialog for the cast below.
            15 -> (target as BaseGuideDialog).also { d ->
                d.guideReady = true
                (d as GuideDialog).dismissCallback?.invoke()
                d.dismissIfComplete()
                val logger = d.prefsHelper
                logger.file(m_2.x("MWUsbE1oKm9u", "SNd2gFJR"))
                // The second file entry is written only while AppLogger.enabled is true.
                if (AppLogger.enabled) {
                    logger.file(m_2.x("PmUgbBxoO28WXztldw==", "bokfu31b"))
                }
            }
            else -> (target as PasteInviteCodeView).also {
                // This is the fallback for every kind outside 0 to 15, including negative values.
                it.animateHide()
            }
        }
    }
}
