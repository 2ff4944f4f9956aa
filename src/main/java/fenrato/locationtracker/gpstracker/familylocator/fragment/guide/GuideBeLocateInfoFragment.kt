package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.location.AppLogger
import app.ui.listeners.ClickDispatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.ActionClickListener
import fenrato.locationtracker.gpstracker.familylocator.activity.ViewClickDispatcher
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm
import ui.binding.ImageTextBinding

/** "Let others locate you": go to the pages, skip them ("I know"), or back. */
class GuideBeLocateInfoFragment : BaseGuideFragment2() {
    val viewModel by activityViewModels<NewUserGuideVm>()

    @Inject
    lateinit var appLogger: AppLogger

    val binding by viewBinding { fragment: Fragment ->
        val view = fragment.requireView()
        ImageTextBinding(view, view.findViewById<ImageView>(R.id.backIv), view.findViewById<TextView>(R.id.goTv), view.findViewById<TextView>(R.id.iKnowTv))
    }

    override fun getLayoutId(): Int = R.layout.fragment_guide_be_locate_info

    override fun afterActivityCreated() {
        appLogger.logGuide(javaClass.simpleName)
        binding.iKnowTv.paint.let {
            it.flags = Paint.UNDERLINE_TEXT_FLAG
            it.isAntiAlias = true
        }
        binding.goTv.setOnClickListener(ViewClickDispatcher(this, 12))
        binding.backIv.setOnClickListener(ActionClickListener(this, 7))
        binding.iKnowTv.setOnClickListener(ClickDispatcher(this, 14))
    }
}
