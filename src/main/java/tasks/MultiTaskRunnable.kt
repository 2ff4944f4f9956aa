package tasks

import android.content.Intent
import android.view.View
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.local.QueryPurpose
import completion.CompletionSource
import app.dao.ConfigFlags
import display.getScreenWidth
import firestore.ExecutorEventListener
import app.guide.GuideNextBinder
import app.guide.GuideViewBinder
import locale.isRtlLanguage
import location.getScreenY
import logging.DebugLog
import me.toptas.fancyshowcase.FocusShape
import overlay.TaskQueue
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
import push.PushHandler
import querydata.TargetData
import runnables.TaskRunnable
import ui.getDimenOffset

/**
 * Runs one of several small tasks, chosen by [kind]. Kind 5 (scale views to a drawable) is tasks.DrawableScaleRunnable.
 */
class MultiTaskRunnable(val kind: Int, val arg1: Any?, val arg2: Any?, val arg3: Any?) :
    Runnable {
    override fun run() {
        // kind selects how arg1 to arg3 are cast; passing the wrong types for a kind throws at the
        // cast.
        when (kind) {
            0 -> {
                (arg1 as ExecutorWrapper).executor.execute(
                    TaskRunnable(
                        2, arg2 as Runnable?,
                        arg3 as ScheduledTask.Collector?
                    )
                )
            }
            1 -> {
                // Events arriving after the listener is stopped are dropped and never reach the
                // delegate.
                val listener = arg1 as ExecutorEventListener<Any?>
                val error = arg3 as FirebaseFirestoreException?

                if (!listener.stopped) listener.delegate.onEvent(arg2, error)
            }
            2 -> {
                val localStore = arg1 as com.google.firebase.firestore.local.a_2
                val holder = arg2 as com.google.firebase.firestore.local.a_2.a_3
                val target = arg3 as com.google.firebase.firestore.core.q_2
                val idGenerator = localStore.l
                val tid = idGenerator.nextId
                // Ids step by 2, so each new id keeps the parity of the previous one, e.g. 4, 6,
                // 8.
                idGenerator.nextId = tid + 2
                holder.b = tid
                val targetData = TargetData(target, tid, localStore.a.o().d(), QueryPurpose.LISTEN)
                holder.a = targetData
                localStore.i.g(targetData)
            }
            3 -> {
                // The finally block completes the source even if process throws, so waiters are
                // never left pending; the exception still propagates.
                try {
                    (arg1 as PushHandler).process(arg2 as Intent?)
                } finally {
                    (arg3 as CompletionSource<Any?>).setResult(null)
                }
            }
            4 -> {
                arg1 as MapFragment
                arg2 as View
                arg3 as Function0<Unit>

                val MapFragment_this = arg1

                DebugLog.tag(androidx.activity.m_2.x("PnUTZGU=", "dfyzrq7I"))
                    .log(androidx.activity.m_2.x("K28idBlwGnNBICloF3dqdCdwZigp", "8ysDcHSR"))

                val guideManager = MapFragment_this.guideManager
                val buttonWidth = guideManager.buttonWidth
                val activity = guideManager.activity
                // Width of the first highlight, e.g. a 400px view with a 100px button and dp_1 at
                // 3px gives 297.
                val firstWidth = arg2.width - buttonWidth - getDimenOffset(activity, R.dimen.dp_1)
                // Vertical centre of the view in screen coordinates; both highlights share it.
                val centerY = getScreenY(arg2) + arg2.height / 2
                val startOffset = guideManager.startOffset
                val firstX: Int
                val secondX: Int
                // RTL mirrors the layout: the button sits at the start edge and the first
                // highlight follows it. LTR example: a 1080px screen with startOffset 16 gives
                // firstX 297/2+16=164 and secondX 1080-16-50=1014.
                if (arg2.context.isRtlLanguage) {
                    firstX = firstWidth / 2 + (startOffset + buttonWidth)
                    secondX = buttonWidth / 2 + startOffset
                } else {
                    firstX = firstWidth / 2 + startOffset
                    secondX = getScreenWidth(activity) - startOffset - buttonWidth / 2
                }

                //首先画第一个按钮
                val sosBuilder = guideManager.createBuilder(firstX, centerY, firstWidth, arg2.height)
                val shape = FocusShape.ROUNDED_RECTANGLE
                sosBuilder.properties.focusShape = shape
                val roundRadius = guideManager.roundRadius
                sosBuilder.properties.roundRectRadius = roundRadius
                val sosBinder = GuideViewBinder(
                    arg2,
                    arg3,
                    guideManager
                )
                sosBuilder.properties.customViewRes = R.layout.guide_show_case_fifth
                sosBuilder.properties.customViewListener = sosBinder
                sosBuilder.properties.dismissOnTouch = false
                val builderSos = sosBuilder.build()


                //画另一个按钮
                val continueBuilder = guideManager.createBuilder(secondX, centerY, buttonWidth, arg2.height)
                continueBuilder.properties.focusShape = shape
                continueBuilder.properties.roundRectRadius = roundRadius
                val continueBinder = GuideNextBinder(
                    arg2,
                    arg3,
                    guideManager
                )
                continueBuilder.properties.customViewRes = R.layout.guide_show_case_sixth
                continueBuilder.properties.customViewListener = continueBinder
                continueBuilder.properties.dismissOnTouch = false
                val buildContinue = continueBuilder.build()

                // The two steps run in insertion order from one queue kept on guideManager, so the
                // first highlight shows before the second.
                val queue = TaskQueue()
                queue.views.add(builderSos)
                queue.views.add(buildContinue)
                guideManager.session = queue
                queue.start()

                com.google.android.gms.common.api.g_2.b = true
                guideManager.host.logTagged(androidx.activity.m_2.x("FTQ=", "DU4xd6Su"))
                // The flag is set as soon as the queue starts, not when the user finishes the
                // steps.
                ConfigFlags.isGuideSixthViewed = true
            }
        }
    }
}
