/*
 * Holds display settings for a showcase view with value-based equals, hashCode and toString.
 * Fields declared val keep their defaults, so title, fancyId and fancyImageView stay null. Only
 * the var fields, such as colors, gravity, shape, rectangle size, focus position and the three
 * listeners, can differ between instances. equals and hashCode cover the same fields, so they stay
 * consistent.
 */
package app.showcase

import me.toptas.fancyshowcase.FocusShape
import callbacks.DismissCallback
import app.callbacks.QueueCallback
import callbacks.ViewCallback

class ShowcaseProperties {
    val title: String? = null
    val fancyId: String? = null
    val focusCircleRadiusFactor = 1.0
    val focusRectSizeFactor = 1.0
    var backgroundColor = 0
    val focusBorderColor = 0
    var titleGravity = -1
    var titleStyle = 0
    val titleSize = -1
    val titleSizeUnit = -1
    var customViewRes = 0
    val focusBorderSize = 0
    /**
     * roundRectRadius starts at 20 and can be changed, unlike focusCircleRadius, which stays 0.
     */
    var roundRectRadius = 20
    var closeOnTouch = true
    val enableTouchOnFocusedView = false
    val fitSystemWindows = false
    var focusShape: FocusShape = FocusShape.CIRCLE
    val delay = 0L
    val autoPosText = false
    val animationDuration = 400
    val focusAnimationMaxValue = 20.0
    val focusAnimationStep = 1.0
    val centerX = 0
    val centerY = 0
    var focusPositionX = 0
    var focusPositionY = 0
    val focusCircleRadius = 0
    var focusRectangleWidth = 0
    var focusRectangleHeight = 0
    /**
     * closeOnTouch and focusAnimationEnabled default to true and can be changed. The other
     * booleans default to false and are read-only.
     */
    var focusAnimationEnabled = true
    var viewInflateListener: ViewCallback? = null
    val fancyImageView: FancyImageView? = null
    var dismissListener: DismissCallback? = null
    var queueListener: QueueCallback? = null

    /**
     * Compares every declared field. Doubles go through compareTo, so two NaN values count as
     * equal while 0.0 and -0.0 differ, which matches Double.hashCode. Listener and image view
     * fields use their own equals, which is identity unless their types override it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowcaseProperties) return false
        return title == other.title &&
            fancyId == other.fancyId &&
            focusCircleRadiusFactor.compareTo(other.focusCircleRadiusFactor) == 0 &&
            focusRectSizeFactor.compareTo(other.focusRectSizeFactor) == 0 &&
            backgroundColor == other.backgroundColor &&
            focusBorderColor == other.focusBorderColor &&
            titleGravity == other.titleGravity &&
            titleStyle == other.titleStyle &&
            titleSize == other.titleSize &&
            titleSizeUnit == other.titleSizeUnit &&
            customViewRes == other.customViewRes &&
            focusBorderSize == other.focusBorderSize &&
            roundRectRadius == other.roundRectRadius &&
            closeOnTouch == other.closeOnTouch &&
            enableTouchOnFocusedView == other.enableTouchOnFocusedView &&
            fitSystemWindows == other.fitSystemWindows &&
            focusShape == other.focusShape &&
            delay == other.delay &&
            autoPosText == other.autoPosText &&
            animationDuration == other.animationDuration &&
            focusAnimationMaxValue.compareTo(other.focusAnimationMaxValue) == 0 &&
            focusAnimationStep.compareTo(other.focusAnimationStep) == 0 &&
            centerX == other.centerX &&
            centerY == other.centerY &&
            focusPositionX == other.focusPositionX &&
            focusPositionY == other.focusPositionY &&
            focusCircleRadius == other.focusCircleRadius &&
            focusRectangleWidth == other.focusRectangleWidth &&
            focusRectangleHeight == other.focusRectangleHeight &&
            focusAnimationEnabled == other.focusAnimationEnabled &&
            viewInflateListener == other.viewInflateListener &&
            fancyImageView == other.fancyImageView &&
            dismissListener == other.dismissListener &&
            queueListener == other.queueListener
    }

    /**
     * Folds each field into result by multiplying by 31 and adding its hash, with booleans as 1 or
     * 0. With a null title and fancyId the first steps give 0. The hash of 1.0 then gives
     * 1072693248, and the next step, 31 × 1072693248 + 1072693248, wraps in Int arithmetic to
     * -33554432.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (fancyId?.hashCode() ?: 0)
        result = 31 * result + focusCircleRadiusFactor.hashCode()
        result = 31 * result + focusRectSizeFactor.hashCode()
        result = 31 * result + backgroundColor
        result = 31 * result + focusBorderColor
        result = 31 * result + titleGravity
        result = 31 * result + titleStyle
        result = 31 * result + titleSize
        result = 31 * result + titleSizeUnit
        result = 31 * result + customViewRes
        result = 31 * result + focusBorderSize
        // slot for dashedLineInfo, which is always null
        result = 31 * result
        result = 31 * result + roundRectRadius
        result = 31 * result + (if (closeOnTouch) 1 else 0)
        result = 31 * result + (if (enableTouchOnFocusedView) 1 else 0)
        result = 31 * result + (if (fitSystemWindows) 1 else 0)
        result = 31 * result + focusShape.hashCode()
        // Long.hashCode mixes the upper and lower 32 bits, so the default 0L contributes 0.
        result = 31 * result + delay.hashCode()
        result = 31 * result + (if (autoPosText) 1 else 0)
        result = 31 * result + animationDuration
        result = 31 * result + focusAnimationMaxValue.hashCode()
        result = 31 * result + focusAnimationStep.hashCode()
        result = 31 * result + centerX
        result = 31 * result + centerY
        result = 31 * result + focusPositionX
        result = 31 * result + focusPositionY
        result = 31 * result + focusCircleRadius
        result = 31 * result + focusRectangleWidth
        result = 31 * result + focusRectangleHeight
        result = 31 * result + (if (focusAnimationEnabled) 1 else 0)
        result = 31 * result + (viewInflateListener?.hashCode() ?: 0)
        // slot for animationListener, which is always null
        result = 31 * result
        result = 31 * result + (fancyImageView?.hashCode() ?: 0)
        result = 31 * result + (dismissListener?.hashCode() ?: 0)
        result = 31 * result + (queueListener?.hashCode() ?: 0)
        // slots for focusedView and clickableView, which are always null
        result = 31 * result
        result = 31 * result
        return result
    }

    /**
     * dashedLineInfo, animationListener, focusedView and clickableView print as literal nulls, in
     * the same order as the empty slots in hashCode.
     */
    override fun toString(): String =
        "Properties(title=$title, fancyId=$fancyId, focusCircleRadiusFactor=$focusCircleRadiusFactor" +
            ", focusRectSizeFactor=$focusRectSizeFactor, backgroundColor=$backgroundColor" +
            ", focusBorderColor=$focusBorderColor, titleGravity=$titleGravity, titleStyle=$titleStyle" +
            ", titleSize=$titleSize, titleSizeUnit=$titleSizeUnit, customViewRes=$customViewRes" +
            ", focusBorderSize=$focusBorderSize, dashedLineInfo=null, roundRectRadius=$roundRectRadius" +
            ", closeOnTouch=$closeOnTouch, enableTouchOnFocusedView=$enableTouchOnFocusedView" +
            ", fitSystemWindows=$fitSystemWindows, focusShape=$focusShape, delay=$delay" +
            ", autoPosText=$autoPosText, animationDuration=$animationDuration" +
            ", focusAnimationMaxValue=$focusAnimationMaxValue, focusAnimationStep=$focusAnimationStep" +
            ", centerX=$centerX, centerY=$centerY, focusPositionX=$focusPositionX" +
            ", focusPositionY=$focusPositionY, focusCircleRadius=$focusCircleRadius" +
            ", focusRectangleWidth=$focusRectangleWidth, focusRectangleHeight=$focusRectangleHeight" +
            ", focusAnimationEnabled=$focusAnimationEnabled, viewInflateListener=$viewInflateListener" +
            ", animationListener=null, fancyImageView=$fancyImageView, dismissListener=$dismissListener" +
            ", queueListener=$queueListener, focusedView=null, clickableView=null)"
}
