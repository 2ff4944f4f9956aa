/*
 * Shows the saved tracking users by name and code in a list backed by trackingUsers. onViewCreated
 * sets up the window and screen helpers, launches the list load coroutine and sends fab clicks to
 * a dispatcher. RefreshAction lets other code relaunch the update coroutine.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.dao.AppRepository
import java.util.ArrayList
import kotlinx.coroutines.launch
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.ViewClickDispatcher
import fenrato.locationtracker.gpstracker.familylocator.model.TrackingUser
import screen.ScreenHelper
import ui.binding.FabListBinding
import window.WindowHelper

class LocateFragment : LocateFragmentBase() {

    companion object {
        @JvmField
        val REQUEST_CODE = 0
    }

    /**
     * The adapter is built on this same list instance, which is never reassigned, so whatever this
     * list holds is what the adapter shows after a notify.
     */
    val trackingUsers = ArrayList<TrackingUser>()

    lateinit var binding: FabListBinding
    lateinit var viewModel: AppRepository
    val adapter by lazy { LocateAdapter() }
    inner class LocateAdapter :
        BaseQuickAdapter<TrackingUser, BaseViewHolder>(R.layout.layout_item_tracking, trackingUsers) {

        override fun convert(helper: BaseViewHolder, item: TrackingUser?) {
            if (item == null) return
            helper.setText(R.id.tvName, item.name)
            helper.setText(R.id.tvCode, item.code)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FabListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        WindowHelper.setUp(context)
        ScreenHelper.setUp(context)

        lifecycleScope.launch(block = LocateListLoadCoroutine(this, null))

        binding.fab.setOnClickListener(ViewClickDispatcher(this, 10))
    }

    class RefreshAction(val fragment: LocateFragment) : () -> Unit {
        /**
         * Each call launches a fresh coroutine, so repeated refreshes can run side by side until
         * the fragment's lifecycle ends.
         */
        override fun invoke() {
            fragment.lifecycleScope.launch(block = LocateListUpdateCoroutine(fragment, null))
        }
    }

}
