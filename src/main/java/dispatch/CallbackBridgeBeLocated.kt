/*
 * Routes child-view clicks in BeLocatedFragment's list by the clicked view's id, using the row's
 * UserInfo from the fragment's own adapter. The name and avatar views build a UserProfileDialog
 * and keep it in the fragment's helper field. removeTv sends Action.Edit and visibleLayer sends
 * Action.Delete for the row to the fragment's view model.
 */
package dispatch

import android.view.View
import app.dialog.UserProfileDialog
import app.model.Action
import com.chad.library.adapter.base.BaseQuickAdapter
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedSelectionListener

/** CallbackBridge's be-located part: the row clicks of the list. */
class CallbackBridgeBeLocated(val target: Any) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        var fragment = target as BeLocatedFragment
        // Reads from the fragment's adapter, not the one passed in. A null adapter or data, or a
        // position out of range, returns without acting.
        var userInfo: UserInfo = fragment.adapter?.data?.getOrNull(position) ?: return

        when (view.id) {
            R.id.editNameLy, R.id.userIconView -> {
                var userDialog = UserProfileDialog(fragment.requireActivity(), userInfo, fragment.inviteManager)
                // The listener is given this row's user, so the dialog's result applies to the
                // clicked row.
                userDialog.setListener(BeLocatedSelectionListener(fragment, userInfo))
                fragment.helper = userDialog
            }
            R.id.removeTv -> fragment.beLocatedViewModel.send(Action.Edit(userInfo))
            R.id.visibleLayer -> fragment.beLocatedViewModel.send(Action.Delete(userInfo))
        }
    }
}
