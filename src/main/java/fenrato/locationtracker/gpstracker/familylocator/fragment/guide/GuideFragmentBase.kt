/*
 * Gives guide screens shared helpers for loading drawables, sizing text and moving between guide
 * destinations. The drawable and text helpers check isAdded first, so requireActivity cannot throw
 * once the fragment is detached. Text sizes come from dimension resources, with one set chosen
 * when deviceInfo.isKnownDevice is true and another otherwise. The animator field may be set by
 * subclasses, and onDestroy cancels it before the base teardown.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment.guide

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import androidx.activity.m_2
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.avatar.navigateIfExists
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.avatar.TextStyler
import app.util.LatLngParser
import images.DrawableTask
import app.location.DeviceInfo
import fenrato.locationtracker.gpstracker.familylocator.R
import tasks.MultiTaskRunnable

abstract class GuideFragmentBase : BaseGuideFragment1() {

    val deviceInfo get() = DeviceInfo
     var animator: ValueAnimator? = null

    /**
     * The drawable is loaded now, but applying it is deferred through view.post, so the
     * MultiTaskRunnable runs later on the view's UI queue.
     */
    fun applyDrawableAnimated(view: ImageView, @DrawableRes resId: Int, targetsToHide: List<View>) {
        if (!isAdded) return
        val safeContext = requireActivity()
        val drawable = ContextCompat.getDrawable(safeContext, resId)
        view.post(MultiTaskRunnable(5, view, drawable, targetsToHide))
    }

    override fun onDestroy() {
        // Cancelling here keeps an animation from running on after the fragment is destroyed.
        animator?.cancel()
        super.onDestroy()
    }

    fun applyDrawableToTarget(imageView: ImageView, target: View, @DrawableRes resId: Int) {
        if (!isAdded) return
        val safeContext = requireActivity()
        val drawable = ContextCompat.getDrawable(safeContext, resId)
        // Unlike applyDrawableAnimated, this passes the fragment itself along with the target
        // view.
        imageView.post(DrawableTask(imageView, drawable, target, this, 1))
    }

    fun applyTitleTextSize(textView: AppCompatTextView) {
        if (!isAdded) return
        // getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX, which avoids
        // scaling it a second time.
        val dimen = if (deviceInfo.isKnownDevice) {
            requireActivity().resources.getDimension(R.dimen.sp_16)
        } else {
            requireActivity().resources.getDimension(R.dimen.guide_title1)
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen)
    }



    fun applyHeadlineStyle(textView: AppCompatTextView) {
        if (!isAdded) return
        val defaultSp = if (deviceInfo.isKnownDevice) {
            requireActivity().resources.getDimension(R.dimen.sp_23)
        } else {
            requireActivity().resources.getDimension(R.dimen.guide_title2)
        }

        textView.setLineSpacing(0f, 0.8f)

        // The width is the screen width minus dp_50 in pixels. For example, a 1080 px screen with
        // dp_50 at 150 px gives 930.
        val maxWidth = LatLngParser.screenWidth(requireContext()) - requireContext().resources.getDimension(R.dimen.dp_50)

        // Sizing starts at defaultSp, with minSize 0 and availableHeight fixed at 20.
        TextStyler.autoSizeText(
            view = textView,
            defaultSize = defaultSp,
            allCaps = false,
            minSize = 0f,
            availableWidth = maxWidth.toInt(),
            availableHeight = 20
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
        val maxWidth = LatLngParser.screenWidth(requireContext()) - requireContext().resources.getDimension(R.dimen.dp_50)

        // This matches applyHeadlineStyle except that allCaps is true and the size resources
        // differ.
        TextStyler.autoSizeText(
            view = textView,
            defaultSize = defaultSp,
            allCaps = true,
            minSize = 0f,
            availableWidth = maxWidth.toInt(),
            availableHeight = 20
        )
    }

    fun NavDirections.navigate() = findNavController().navigate(this)
    fun getHostContext(): Context = requireActivity()
    fun currentActivity(): Activity = requireActivity()
    /**
     * The step runs only while the fragment is attached. Otherwise it is dropped silently.
     */
    fun nextStepIfSafe(step: () -> Unit) { if (isAdded) step() }
    /**
     * Both openers pass an empty Bundle, so the destinations get no arguments.
     */
    fun openLocaterFragment() = findNavController().navigateIfExists(R.id.toLocate, Bundle())
    fun openBeLocaterFragment() = findNavController().navigateIfExists(R.id.toBeLocate, Bundle())
    // Back: the previous page, or the guide closes when this is the first one.
    fun delayReplaceTopActivity() { if (!findNavController().navigateUp()) requireActivity().finish() }
    fun hideKeyboard() {
        // With no focused view there is no window token to close the keyboard on, so the method
        // returns early.
        val view = activity?.currentFocus ?: return
        (requireContext().getSystemService(m_2.x("", "")) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
