package app.task

import android.view.View
import androidx.appcompat.widget.u1_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.FirebaseMessaging
import fonts.FontPrefetchRunner
import remote.BaseStream
import sheet.HandleAnimationListener
import sheet.SheetController
import tasks.CollectGarbageSupplier

/**
 * Kinds 0 to 3 and 5 of UiActionRunnable (Firestore garbage collection and stream, Firebase Messaging auto-init,
 * font prefetch, a sheet controller), which nothing in the app constructs.
 */
class UiActionRunnableOthers(val target: Any, val kind: Int) : Runnable {
  public override fun run() {
    when (this.kind) {
      0 -> {
        val gcScheduler: com.google.firebase.firestore.local.b_2.a_2 = this.target as com.google.firebase.firestore.local.b_2.a_2
        val localStore: com.google.firebase.firestore.local.a_2 = gcScheduler.b
        val collectTask = CollectGarbageSupplier(localStore, gcScheduler.`this$0`)
        // One collection runs through the persistence layer before the next is scheduled.
        localStore.a.fetchEntry("Collect garbage", collectTask) as com.google.firebase.firestore.local.b_2.c_2
        gcScheduler.c = true
        val delay: Long = com.google.firebase.firestore.local.b_2.d
        // Schedules the next garbage collection run.
        val timerId: AsyncQueue.TimerId = AsyncQueue.TimerId.GARBAGE_COLLECTION
        // A new kind 0 runnable keeps collection repeating at this delay.
        val nextRun = UiActionRunnableOthers(gcScheduler, 0)
        gcScheduler.a.b(timerId, delay, nextRun)
      }
      1 -> {
        val stream: BaseStream = (this.target as BaseStream.StreamCallback).owner
        Logger.a(stream.javaClass.getSimpleName(), "(%x) Stream is open", System.identityHashCode(stream))
        stream.state = Stream.State.Open
        stream.backoff.a()
        // The idle timer is armed only once; an existing timer is kept, not replaced.
        if (stream.idleTimer == null) {
          val idleTask = u1_2(stream, 6)
          stream.idleTimer = stream.workerQueue.b(stream.idleTimerId,
              BaseStream.IDLE_TIMEOUT_MS, idleTask)
        }
      }
      2 -> {
        val messaging: FirebaseMessaging = this.target as FirebaseMessaging
        val autoInit: FirebaseMessaging.a_2 = messaging.g
        // Read under the autoInit lock; a non-null explicit setting wins, and null falls back to
        // the other source.
        val enabled: Boolean = synchronized(autoInit) {
          autoInit.a()
          val explicitSetting: Boolean? = autoInit.c
          explicitSetting ?: autoInit.`this$0`.a.h()
        }
        if (enabled) {
          messaging.g()
        }
      }
      3 -> (this.target as FontPrefetchRunner).host.e.prefetchDefaultFontManager()
      5 -> {
        val sheetControl: SheetController = this.target as SheetController
        val open: Int = sheetControl.openOffset
        val close: Int = sheetControl.closeOffset
        // Open 200 and close 900 give openTop 700.
        val openTop: Int = close - open
        if (sheetControl.isLaidOut) {
          sheetControl.setRange(open, openTop)
        } else {
          sheetControl.setRange(open, openTop)
          sheetControl.isLaidOut = true
        }
        val dd = sheetControl.binding
        val handle: View = dd.handle
        val layoutParams = handle.layoutParams as ConstraintLayout.LayoutParams
        // The handle sits handleMargin below the close offset: close 900 and margin 16 give 916.
        layoutParams.topMargin = close + sheetControl.handleMargin
        handle.layoutParams = layoutParams
        dd.arrow.setRotation(180.0f)
        SheetController.animateHandle(handle, true, HandleAnimationListener(dd))
      }
    }
  }
}
