// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase), which no registry serves: dims the window but the focus, shows the custom view.
package showcase

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import app.showcase.ShowcaseProperties
import me.toptas.fancyshowcase.FocusShape
import overlay.Cancelable

@SuppressLint("ViewConstructor")
class Showcase(val activity: Activity, val config: ShowcaseProperties, val animations: Animations) :
    FrameLayout(activity), Cancelable {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    init {
        setWillNotDraw(false)
        isClickable = true
    }

    override fun onDraw(canvas: Canvas) {
        val c = config
        val x = c.focusPositionX.toFloat()
        val y = c.focusPositionY.toFloat()
        path.reset()
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        if (c.focusShape == FocusShape.CIRCLE && c.focusRectangleWidth == 0) {
            path.addCircle(x, y, c.focusCircleRadius.toFloat(), Path.Direction.CW)
        } else {
            val r = c.roundRectRadius.toFloat()
            val rect = RectF(x - c.focusRectangleWidth / 2f, y - c.focusRectangleHeight / 2f,
                x + c.focusRectangleWidth / 2f, y + c.focusRectangleHeight / 2f)
            path.addRoundRect(rect, r, r, Path.Direction.CW)
        }
        paint.color = c.backgroundColor
        canvas.drawPath(path, paint)
    }

    override fun show() {
        (activity.window.decorView as ViewGroup).addView(this, ViewGroup.LayoutParams(-1, -1))
        if (config.customViewRes != 0) {
            val view = LayoutInflater.from(activity).inflate(config.customViewRes, this, false)
            addView(view)
            config.viewInflateListener?.onClick(view)
        }
        if (config.closeOnTouch) setOnClickListener { hide() }
        animations.enterAnimation?.let { startAnimation(it) }
        config.dismissListener?.onShow()
    }

    /**
     * hide takes the view off the window at once and never plays exitAnimation, unlike
     * FancyShowCaseView, which runs its exit animation first when one is set and removes itself
     * when it ends.
     */
    override fun hide() {
        if (parent == null) return
        dispose()
        config.dismissListener?.onDismiss()
        config.queueListener?.onAction()
    }

    override fun dispose() {
        (parent as? ViewGroup)?.removeView(this)
    }

    class Animations {
        var enterAnimation: Animation? = null
        var exitAnimation: Animation? = null
    }

    class ShowcaseBuilder(val activity: Activity) {
        val config = ShowcaseProperties()
        val animations = Animations()

        fun build() = Showcase(activity, config, animations)
    }
}
