package app.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.m_2
import androidx.fragment.app.FragmentActivity
import app.avatar.TextStyler
import ui.binding.GroupViewBinding
import dialog.ClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fenrato.locationtracker.gpstracker.familylocator.R

class LocationNotUpdateTipDialog(activity: FragmentActivity) : SafeBottomSheetDialog(activity) {
    val binding: GroupViewBinding

    init {
        val inflate =
            layoutInflater.inflate(R.layout.dialog_location_not_update_tip, null, false)
        val gotItBtn = m_2.z(inflate, R.id.gotItBtn) as TextView?
            ?: throw NullPointerException(m_2.x("", "") + inflate.resources.getResourceName(
                R.id.gotItBtn))
        val tip1Tv = m_2.z(inflate, R.id.tip1Tv) as TextView?
            ?: throw NullPointerException(m_2.x("", "") + inflate.resources.getResourceName(
                R.id.tip1Tv))
        val tip2Tv = m_2.z(inflate, R.id.tip2Tv) as TextView?
            ?: throw NullPointerException(m_2.x("", "") + inflate.resources.getResourceName(
                R.id.tip2Tv))
        val view = inflate as FrameLayout
        binding = GroupViewBinding(view, gotItBtn, tip1Tv, tip2Tv)
        setContentView(view)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)

        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)

        // Expands the sheet as soon as the user starts dragging it
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == 1) {
                    behavior.state = 3
                }
            }
        })
        behavior.peekHeight = Int.MAX_VALUE

        val tv = binding.bottomView as TextView

        TextStyler.setStyledText(
            tv,
            2131886393,
            listOf(2131886395, 2131886394),
            listOf(2131886395, 2131886394),
            R.font.outfit_semibold
        )

        TextStyler.setStyledText(
            binding.textView, 2131886396, listOf(2131886687), listOf(2131886687), R.font.outfit_semibold
        )
        val onClickDispatcher = ClickDispatcher(this, 7)
        (binding.topView as TextView).setOnClickListener(onClickDispatcher)
    }

    companion object {
        const val ZERO = 0
    }
}
