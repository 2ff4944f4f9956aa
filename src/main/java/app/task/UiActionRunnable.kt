package app.task

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.u1_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.FirebaseMessaging
import fonts.FontPrefetchRunner
import guide.DismissCallback
import app.guide.GuideInfoBinder
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment
import fenrato.locationtracker.gpstracker.familylocator.view.PasteInviteCodeView
import remote.BaseStream
import screen.ScreenUtils
import app.dao.ConfigFlags
import sheet.HandleAnimationListener
import sheet.SheetController
import tasks.CollectGarbageSupplier
import app.location.ViewLocationUtils

/**
 * Each kind casts target to its own type, so a wrong pairing throws ClassCastException.
 */
class UiActionRunnable(val target: Any, val kind: Int) : Runnable {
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
        val nextRun = UiActionRunnable(gcScheduler, 0)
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
      4 -> {
        this.target as MainActivity
      }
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
      6 -> {
        val behaviorFragment: BeLocatedFragment = this.target as BeLocatedFragment
        // The guide appears only while the fragment is visible and the map view is VISIBLE.
        if (behaviorFragment.isVisible()) {
          val mapView: View = behaviorFragment.binding.mapView as LinearLayout
          if (mapView.getVisibility() == View.VISIBLE) {
            // Set before the guide is built, so it stays true even if building or showing throws.
            BeLocatedFragment.guideShown = true
            val sheetHelper = behaviorFragment.sheetHelper
            val secondTv: View = behaviorFragment.binding.secondTv
            val inputView: View = behaviorFragment.binding.inputView as EditText
            val firstTv: TextView = behaviorFragment.binding.firstTv
            val dismissAction = BeLocatedFragment.ShowPasteViewAction(behaviorFragment)
            // Highlight area spans from above the first text view down to below the second one.
            val screenWidth: Int = ScreenUtils.getScreenWidth(sheetHelper.activity)
            val secondTop: Int = ViewLocationUtils.getScreenY(secondTv)
            val secondBottom: Int = secondTv.getHeight() + secondTop
            val margin: Int = sheetHelper.margin
            // Spans from the first text's top to the second's bottom, plus a margin on each side:
            // first at 300, bottom 500 and margin 20 give 240.
            val highlightHeight: Int = margin * 2 + secondBottom - ViewLocationUtils.getScreenY(firstTv)
            val centerX: Int = screenWidth / 2
            val highlightTop: Int = ViewLocationUtils.getScreenY(firstTv) - margin
            // Vertical midpoint of the highlight: top 280 plus half of 240 gives 400.
            val centerY: Int = highlightHeight / 2 + highlightTop
            val inputTop: Int = ViewLocationUtils.getScreenY(inputView)
            val inputBottom: Int = inputView.getHeight() + inputTop
            // The highlight spans the full screen width, centred horizontally.
            val builder = sheetHelper.createBuilder(centerX, centerY, screenWidth, highlightHeight)
            val info = builder.info
            info.roundRectRadius = 0
            info.dismissListener = DismissCallback(dismissAction)
            val binder = GuideInfoBinder(sheetHelper, inputBottom, highlightHeight, firstTv)
            info.customViewRes = R.layout.guide_show_case_be_located_first
            info.viewInflateListener = binder
            builder.build().show()
            com.google.android.gms.common.api.g_2.b = true
            val flags: ConfigFlags = ConfigFlags.instance
            val property = ConfigFlags.delegatedProperties[8]
            // Index 8 picks the property metadata passed to the delegate and has to be the one
            // backing guideShownDelegate.
            ConfigFlags.guideShownDelegate.setValue(flags, property, true)
            val tracker = sheetHelper.tracker
            tracker.logEvent(androidx.activity.m_2.x("FDE=", "OYydOXFi"))
          }
        }
      }
      else -> PasteInviteCodeView.onClipboardChanged(this.target as PasteInviteCodeView)
    }
  }
}
