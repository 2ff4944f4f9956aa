package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import android.util.TypedValue
import androidx.activity.m_2
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.activityViewModels
import ui.binding.GuideBeLocate3Binding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import locationlist.ClickListener
import app.location.AppLogger
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm

@AndroidEntryPoint
class GuideBeLocatePage3 : HiltGuideBeLocatePage3() {

    /**
     * The binding is created from the fragment's view, so it can be used only while that view
     * exists.
     */
    private val binding3: GuideBeLocate3Binding by viewBinding(GuideBeLocate3Binding::bind)

    override fun getLayoutId(): Int = R.layout.fragment_guide_be_locate3

    /**
     * The view model is scoped to the host activity, so this page shares one instance with the
     * activity's other users of it.
     */
    val viewModel by activityViewModels<NewUserGuideVm>()

    @Inject
    lateinit var tracker: AppLogger

    override fun afterActivityCreated() {
        tracker.logTagged(m_2.x("GzM=", "EeyNswua"))
        // getString and resources need an attached fragment, so the text and style setup runs only
        // while added.
        if (isAdded) {
            binding3.stepTv.text = getString(2131886504)
            applyTitleTextSize(binding3.stepTv)
            applyHeadlineStyle(binding3.tipTv)
            applyBodyStyle(binding3.tip2Tv)
            // getDimension already returns pixels, so the unit is PX; if sp_10 resolves to 30 px,
            // this sets 24 px.
            binding3.locateSmallTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_10) * 0.8f)


            applyDrawableAnimated(binding3.imgIv, R.drawable.img_guidance_s1,
                listOf(binding3.locateSmallTv, binding3.locateSmallIv)
            )
        }

        binding3.nextTv.setOnClickListener {
            // Navigation happens only through this callback, so the view model decides, under the
            // BE_LOCATED role, whether the page moves on.
            viewModel.fakeCheckRole(Roles.BE_LOCATED) {
                nav2Permission()
            }
        }

        binding3.backIv.setOnClickListener(dialog.ClickDispatcher(this, 15))

        applyDrawableToTarget(binding3.imgIv, binding3.btnIv,
            R.drawable.img_guidance_s4
        )
    }

    // On to the name screen, or the guide closes when it was opened only to show these pages.
    fun nav2Permission() = ClickListener(this, 10).onClick(binding3.nextTv)
}
