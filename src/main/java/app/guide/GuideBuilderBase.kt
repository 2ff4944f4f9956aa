/*
 * Shared base for guide screens that resolves dimension offsets once from the activity and builds
 * showcase overlays focused on a rectangle, with 400 ms fades in and out. Subclasses call
 * createBuilder and then set their own custom view, listeners and corner radius before showing it.
 */
package app.guide

import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import app.avatar.getDimenOffset
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.AlphaUpdateListener
import showcase.Showcase.ShowcaseBuilder

open class GuideBuilderBase(val activity: Activity) {
    
    val duration = 400L
    
    val margin12 = activity.getDimenOffset(R.dimen.dp_12)
    
    val margin16 = activity.getDimenOffset(R.dimen.dp_16)
    
    val margin20 = activity.getDimenOffset(R.dimen.dp_20)
    
    val margin22 = activity.getDimenOffset(R.dimen.dp_22)
    
    val margin62 = activity.getDimenOffset(R.dimen.dp_62)
    
    /**
     * Animates alpha from 0 to 1 when fadeIn is true, otherwise from 1 to 0, over duration,
     * handing each value to AlphaUpdateListener with the view.
     */
    fun fadeView(view: View, fadeIn: Boolean) {
        val values = if (fadeIn) floatArrayOf(0f, 1f) else floatArrayOf(1f, 0f)
        val animator = ValueAnimator.ofFloat(*values)
        animator.duration = duration
        animator.addUpdateListener(AlphaUpdateListener(view, 1))
        animator.start()
    }
    
    /**
     * positionX and positionY are the focus centre; showGuide, for example, passes half the screen
     * width, which is 540 on a 1080-pixel screen.
     */
    fun createBuilder(
        positionX: Int,
        positionY: Int,
        width: Int,
        height: Int
    ): ShowcaseBuilder {
        val builder = ShowcaseBuilder(activity)
        
        builder.config.focusPositionX = positionX
        builder.config.focusPositionY = positionY
        builder.config.focusRectangleWidth = width
        builder.config.focusRectangleHeight = height
        
        builder.config.backgroundColor = activity.getColor(R.color.black_70)
        
        val alpha1: Animation = AlphaAnimation(0f, 1f)
        alpha1.duration = duration
        builder.animations.enterAnimation = alpha1
        val alpha2: Animation = AlphaAnimation(1f, 0f)
        alpha2.duration = duration
        builder.animations.exitAnimation = alpha2
        // Enter and exit fades share one duration, and the focus itself is not animated.
        builder.config.focusAnimationEnabled = false
        
        return builder
    }
}
