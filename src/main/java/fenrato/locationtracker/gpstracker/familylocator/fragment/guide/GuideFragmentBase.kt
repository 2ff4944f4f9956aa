package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.avatar.TextStyler
import geo.LatLngParser
import images.DrawableTask
import app.location.DeviceInfo
import fenrato.locationtracker.gpstracker.familylocator.R
import tasks.MultiTaskRunnable

/**
 * Shared styling and drawable helpers for guide screens. Each returns early when the fragment is
 * detached, because requireActivity() would throw.
 */
abstract class GuideFragmentBase : BaseGuideFragment1() {

    lateinit var deviceInfo: DeviceInfo
     var animator: ValueAnimator? = null

    fun applyDrawableAnimated(view: ImageView, @DrawableRes resId: Int, targetsToHide: List<View>) {
        if (!isAdded) return
        val safeContext = requireActivity()
        val drawable = ContextCompat.getDrawable(safeContext, resId)
        // The drawable is resolved now, but the runnable runs only when the view's message queue
        // handles the post.
        view.post(MultiTaskRunnable(5, view, drawable, targetsToHide))
    }

    override fun onDestroy() {
        // Cancel the running animation so it does not keep updating views after the fragment is
        // destroyed.
        animator?.cancel()
        super.onDestroy()
    }

    fun applyDrawableToTarget(imageView: ImageView, target: View, @DrawableRes resId: Int) {
        if (!isAdded) return
        val safeContext = requireActivity()
        val drawable = ContextCompat.getDrawable(safeContext, resId)
        imageView.post(DrawableTask(imageView, drawable, target, this, 1))
    }

    fun applyTitleTextSize(textView: AppCompatTextView) {
        if (!isAdded) return
        // Known devices use fixed sp dimens. All other devices use the guide-specific title
        // dimens.
        val dimen = if (deviceInfo.isKnownDevice) {
            requireActivity().resources.getDimension(R.dimen.sp_16)
        } else {
            requireActivity().resources.getDimension(R.dimen.guide_title1)
        }
        // getDimension already returns pixels, so the size is set in PX to avoid scaling it twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen)
    }



    fun applyHeadlineStyle(textView: AppCompatTextView) {
        if (!isAdded) return
        val defaultSp = if (deviceInfo.isKnownDevice) {
            requireActivity().resources.getDimension(R.dimen.sp_23)
        } else {
            requireActivity().resources.getDimension(R.dimen.guide_title2)
        }

        // No extra spacing, and lines are 0.8 times normal height.
        textView.setLineSpacing(0f, 0.8f)

        // Available width is the screen width minus dp_50. For example, a 1080px screen with dp_50
        // at 150px gives 930px.
        val maxWidth = LatLngParser.Companion.screenWidth(requireContext()) - requireContext().resources.getDimension(R.dimen.dp_50)

        TextStyler.autoSizeText(
            textView = textView,
            defaultSizePx = defaultSp,
            isBody = false,
            minSpPx = 0f,
            maxWidthPx = maxWidth.toInt(),
            maxHeightPx = 20
        )
    }

    fun applyBodyStyle(textView: AppCompatTextView) {
        if (!isAdded) return
        val defaultSp = if (deviceInfo.isKnownDevice) {
            requireActivity().resources.getDimension(R.dimen.sp_14)
        } else {
            requireActivity().resources.getDimension(R.dimen.guide_title3)
        }
        textView.setLineSpacing(0f, 0.8f)
        val maxWidth = LatLngParser.Companion.screenWidth(requireContext()) - requireContext().resources.getDimension(R.dimen.dp_50)

        TextStyler.autoSizeText(
            textView = textView,
            defaultSizePx = defaultSp,
            isBody = true,
            minSpPx = 0f,
            maxWidthPx = maxWidth.toInt(),
            maxHeightPx = 20
        )
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
