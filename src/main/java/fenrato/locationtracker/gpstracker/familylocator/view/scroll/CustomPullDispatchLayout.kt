/*
 * Catches an upward finger drag, feeds its incremental offsets to `pullListener`, and on release
 * animates the offset back to zero. Interception starts only after an upward move beyond the touch
 * slop and only when a listener is set. While a drag runs, `pullOffset` tracks the total pull. On
 * release, passing `pullThreshold` marks success, and the success callback runs when the
 * spring-back ends.
 */
package fenrato.locationtracker.gpstracker.familylocator.view.scroll

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout

class CustomPullDispatchLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var lastTouchY = 0f
    val maxPull = 500
    /**
     * 500 × 0.7 gives a 350 px threshold, past which upward moves meet resistance.
     */
    val pullThreshold = (maxPull * 0.7)
    var isDragging = false
    var pullOffset = 0
    var animating = false
    var pullListener: ((Int) -> Unit)? = null
    var pullReached = false
    private var pullSuccessCallback: (() -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While the spring-back runs, every event is intercepted so children cannot start a new
        // gesture.
        if (animating) return true

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = ev.y
                isDragging = false
                pullOffset = 0
                pullReached = false
            }
            MotionEvent.ACTION_MOVE -> {
                // A positive `lastTouchY - ev.y` means the finger moved up.
                if (pullListener != null && lastTouchY - ev.y > 0
                    && lastTouchY - ev.y > ViewConfiguration.get(context).scaledTouchSlop) {
                    isDragging = true
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val actualThreshold = pullThreshold
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                if (!isDragging) return false
                // dy is the movement since the previous event, and toInt drops the fractional
                // part.
                val dy = (lastTouchY - ev.y).toInt()
                if ((pullOffset < maxPull && dy > 0) || (pullOffset > 0 && dy < 0)) {
                    // Past the threshold the factor shrinks as the offset nears maxPull. At offset
                    // 400 it is 100/500 + 0.3 = 0.5, so dy 10 moves 5 px.
                    val factor = if (pullOffset > actualThreshold && dy > 0)
                        (maxPull - pullOffset).toFloat() / maxPull + 0.3f
                    else 1.0f
                    val movePx = (dy * factor).toInt()
                    pullOffset += movePx
                    pullListener?.invoke(movePx)
                }
                // Updating the last position on every move keeps dy incremental, even when the
                // offset is not changed.
                lastTouchY = ev.y
                return true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Success is judged only at release, from the offset reached at that moment.
                if (pullOffset > actualThreshold) pullReached = true
                isDragging = false
                if (pullOffset > 0) {
                    animating = true
                    // The animator runs from the current offset down to 0 over 400 ms.
                    ValueAnimator.ofInt(pullOffset, 0).apply {
                        duration = 400
                        var lastValue = pullOffset
                        // Springs the content back, reporting each step's delta to the listener
                        addUpdateListener { animation ->
                            val value = animation.animatedValue as Int
                            // Each delta is negative, so the values reported during the drag and
                            // the spring-back sum to zero.
                            pullListener?.invoke(value - lastValue)
                            lastValue = value
                            if (value == 0) {
                                animating = false
                                if (pullReached) pullSuccessCallback?.invoke()
                            }
                        }
                    }.start()
                }
            }
        }
        return false
    }

    fun setPullSuccessCallback(callback: () -> Unit) {
        pullSuccessCallback = callback
    }

    companion object {
        const val STATE_IDLE = 0
    }
}
