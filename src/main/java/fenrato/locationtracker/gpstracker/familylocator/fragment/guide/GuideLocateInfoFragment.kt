/*
 * Builds a page of the new-user guide that shares NewUserGuideVm with its host activity. The
 * binding is created lazily from the fragment's view by checking five views in a fixed order, and
 * the first one missing makes it throw with that view's resource name. After the activity is
 * created, it logs a tagged event, underlines one text and attaches click handlers to three views.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import android.graphics.Paint
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.m_2
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.location.AppLogger
import javax.inject.Inject
import app.ui.listeners.ClickDispatcher
import locationlist.ClickListener
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm
import fenrato.locationtracker.gpstracker.familylocator.view.ImmersiveView
import ui.binding.ImageTextBinding

class GuideLocateInfoFragment : HiltGuideLocateInfo(){
    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance.
     */
    val viewModel by activityViewModels<NewUserGuideVm>()

    @Inject
    lateinit var appLogger: AppLogger

    /**
     * requireView throws if the binding is first read before the view exists or after it is
     * destroyed.
     */
    val binding by viewBinding { fragment: Fragment ->
        val view = fragment.requireView()
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.backIv
        run bind@{
            val backIv = (m_2.z(view, R.id.backIv) as ImageView?) ?: return@bind
            // missingId is advanced before each lookup, so if goTv is absent the error names goTv
            // rather than backIv.
            missingId = R.id.goTv
            val goTv = (m_2.z(view, R.id.goTv) as TextView?) ?: return@bind
            missingId = R.id.iKnowTv
            val iKnowTv = (m_2.z(view, R.id.iKnowTv) as TextView?) ?: return@bind
            missingId = R.id.stateBar
            // stateBar and tipTv are only checked for presence; the binding does not keep them.
            if ((m_2.z(view, R.id.stateBar) as ImmersiveView?) == null) return@bind
            missingId = R.id.tipTv
            if ((m_2.z(view, R.id.tipTv) as TextView?) == null) return@bind
            // Throws ClassCastException if the layout root is not a LinearLayout.
            view as LinearLayout
            return@viewBinding ImageTextBinding(view, backIv, goTv, iKnowTv)
        }
        // Reached only when some lookup returned null and left the run block early.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(
            m_2.x("FGk-c1BuEiBHZSt1EXJcZGJ2OmUkIBxpAmhhSSU6IA==", "vAagTaa5") + resourceName
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_guide_locate_info
    }

    override fun afterActivityCreated() {
        appLogger.logTagged(m_2.x("FTA=", "hBFZgbo5"))
        binding.iKnowTv.paint.let {
            // Assigning flags replaces all existing paint flags, so anti-aliasing has to be turned
            // back on on the next line.
            it.flags = Paint.UNDERLINE_TEXT_FLAG
            it.isAntiAlias = true
        }
        binding.goTv.setOnClickListener(ClickDispatcher(this, 15))
        binding.backIv.setOnClickListener(ClickListener(this, 11))
        binding.iKnowTv.setOnClickListener(dialog.ClickDispatcher(this,16))

    }
}
