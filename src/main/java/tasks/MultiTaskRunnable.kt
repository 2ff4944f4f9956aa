/*
 * Runs one of two UI jobs chosen by kind. Kind 4 puts two show-case spotlights over the arg2
 * button row, one on the wide first button and one on the second button. It queues them in a
 * TaskQueue held by the guide manager, starts the queue and then sets two flags. Any other kind
 * rescales views by the factor an ImageView stretched its drawable vertically: text views get a
 * scaled text size, and all other views get a scaled layout size.
 */
package tasks

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dao.ConfigFlags
import util.getScreenWidth
import app.guide.GuideNextBinder
import app.guide.GuideViewBinder
import locale.LocaleHelper
import app.location.getScreenY
import logging.DebugLog
import me.toptas.fancyshowcase.FocusShape
import overlay.TaskQueue
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
import app.avatar.getDimenOffset
import app.avatar.TextStyler
import app.avatar.TextStyler.spToPx

/**
 * Runs one of several small tasks, chosen by [kind].
 */
class MultiTaskRunnable(val kind: Int, val arg1: Any?, val arg2: Any?, val arg3: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                arg1 as MapFragment
                arg2 as View
                arg3 as Function0<Unit>

                val MapFragment_this = arg1

                DebugLog.tag(androidx.activity.m_2.x("PnUTZGU=", "dfyzrq7I"))
                    .log(androidx.activity.m_2.x("K28idBlwGnNBICloF3dqdCdwZigp", "8ysDcHSR"))

                val guideManager = MapFragment_this.guideManager
                val buttonWidth = guideManager.margin62
                val activity = guideManager.activity
                // The first spotlight spans the row minus the second button (margin62 wide) and
                // one dp_1 offset. For example, a 1000px row with a 186px button and a 3px offset
                // gives 811px.
                val firstWidth = arg2.width - buttonWidth - activity.getDimenOffset(R.dimen.dp_1)
                // This is the vertical centre in screen coordinates, and both spotlights share it.
                val centerY = arg2.getScreenY() + arg2.height / 2
                val startOffset = guideManager.margin16
                val firstX: Int
                val secondX: Int
                // In RTL the second button sits at the start edge, so the first region is pushed
                // past it. In LTR the second button is placed against the far edge of the screen
                // width. Example in LTR: 811/2 + 48 gives 453 through integer division, and 1080 -
                // 48 - 93 gives 939.
                if (LocaleHelper.isRtlLanguage(arg2.context)) {
                    firstX = firstWidth / 2 + (startOffset + buttonWidth)
                    secondX = buttonWidth / 2 + startOffset
                } else {
                    firstX = firstWidth / 2 + startOffset
                    secondX = activity.getScreenWidth() - startOffset - buttonWidth / 2
                }

                //首先画第一个按钮
                val sosBuilder = guideManager.createBuilder(firstX, centerY, firstWidth, arg2.height)
                // Both spotlights use this same rounded shape and margin22 radius.
                val shape = FocusShape.ROUNDED_RECTANGLE
                sosBuilder.config.focusShape = shape
                val roundRadius = guideManager.margin22
                sosBuilder.config.roundRectRadius = roundRadius
                val sosBinder = GuideViewBinder(
                    arg2,
                    arg3,
                    guideManager
                )
                sosBuilder.config.customViewRes = R.layout.guide_show_case_fifth
                sosBuilder.config.viewInflateListener = sosBinder
                // Touches do not close this spotlight. Progress is left to the inflated layout and
                // its binder, which receive the arg3 callback.
                sosBuilder.config.closeOnTouch = false
                val builderSos = sosBuilder.build()


                //画另一个按钮
                val continueBuilder = guideManager.createBuilder(secondX, centerY, buttonWidth, arg2.height)
                continueBuilder.config.focusShape = shape
                continueBuilder.config.roundRectRadius = roundRadius
                val continueBinder = GuideNextBinder(
                    arg2,
                    arg3,
                    guideManager
                )
                continueBuilder.config.customViewRes = R.layout.guide_show_case_sixth
                continueBuilder.config.viewInflateListener = continueBinder
                continueBuilder.config.closeOnTouch = false
                val buildContinue = continueBuilder.build()

                // The tasks are added in order, so the first button's show-case runs ahead of the
                // second's. The queue is stored on guideManager.session before it starts.
                val queue = TaskQueue()
                queue.tasks.add(builderSos)
                queue.tasks.add(buildContinue)
                guideManager.session = queue
                queue.start()

                com.google.android.gms.common.api.g_2.b = true
                guideManager.host.logTagged(androidx.activity.m_2.x("FTQ=", "DU4xd6Su"))
                ConfigFlags.isSetting7 = true
            }
            else -> {
                val imageView = arg1 as ImageView
                val drawable = arg2 as Drawable?
                val views = arg3 as List<View>

                // The scale is the view height over the drawable's intrinsic height. For example,
                // 600 / 400 gives 1.5.
                val origin = imageView.height
                // A null drawable yields 0, and the check below then skips all scaling instead of
                // dividing by zero.
                val dest: Number = drawable?.intrinsicHeight ?: 0f

                if (dest.toFloat() != 0f) {
                    val scale = origin / dest.toFloat()
                    for (view in views) {
                        if (view is TextView) {
                            // Text views only get their text size scaled (here with a floor of 1sp
                            // in pixels), and continue skips the layout resize for them.
                            TextStyler.autoSizeText(view, view.textSize * scale, false, 1.spToPx(), view.width, 16)
                            continue
                        }
                        // Every non-text view must have ConstraintLayout params, or this cast
                        // throws. Its current size is multiplied and then truncated: 100x40 at 1.5
                        // becomes 150x60.
                        val params: ViewGroup.MarginLayoutParams =
                            view.layoutParams as ConstraintLayout.LayoutParams
                        params.width = (view.width * scale).toInt()
                        params.height = (view.height * scale).toInt()
                        view.layoutParams = params
                    }
                }
            }
        }
    }
}
