package app.dispatch

import android.app.job.JobParameters
import android.view.WindowManager
import androidx.navigation.fragment.f_2
import c9.`i_2$a`
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.util.Logger
import dialog.OverlayView
import io.grpc.Status

/**
 * Cases 0 to 3 and 5 to 7 of MainThreadTask (a transport job, a task completion, Firestore and stream internals,
 * an overlay window view), which nothing in the app constructs.
 */
class MainThreadTaskOthers(val caseId: Int, val target: Any?, val payload: Any?) : Runnable {

	override fun run() {
		when (caseId) {
			0    -> {
				target as JobInfoSchedulerService
				payload as JobParameters
				target.jobFinished(payload, false)
			}

			1    -> {
				val runnable = target as Runnable
				val taskCompletionSource = payload as c9.i_2.b_2
				try {
					runnable.run()
					(taskCompletionSource as `i_2$a`).`this$0`.n(null)
				} catch (e: Exception) {
					(taskCompletionSource as `i_2$a`).`this$0`.o(e)
				}
			}

			2    -> {
				target as com.google.firebase.firestore.local.a_2
				val documentChanges = payload as List<aa.l_2>
				for (entry in documentChanges) {
					val targetId = entry.a
					val changedDocs = target.h
					for (key in entry.c) {
						val docId = aa.d_2(targetId, key)
						changedDocs.a = changedDocs.a.a(docId)
						changedDocs.b = changedDocs.b.a(docId)
					}
					for (key in entry.d) {
						target.a.o().g(key)
					}
					for (key in entry.d) {
						val docId = aa.d_2(targetId, key)
						changedDocs.a = changedDocs.a.c(docId)
						changedDocs.b = changedDocs.b.c(docId)
					}

					if (!entry.b) {
						val oldData = target.j[targetId]
						f_2.x(
							oldData != null,
							"Can't set limbo-free snapshot version for unknown target: %s",
							targetId
						)

						val newData = aa.t0_2(
						                   oldData.a,
						                   oldData.b,
						                   oldData.c,
						                   oldData.d, oldData.e,
						                   oldData.e,  // Reuse
						                   oldData.g
						)
						target.j.put(targetId, newData)

						if (com.google.firebase.firestore.local.a_2.c(oldData, newData, null)) {
							target.i.a(newData)
						}
					}
				}
			}

			3    -> {
				target as ea.a_2.c_2
				payload as Status
				val owner = target.`this$0`
				if (payload.e()) {
					Logger.a(
						owner::class.java.simpleName,
						"(%x) Stream closed.",
						System.identityHashCode(owner)
					)
				} else {
					Logger.d(
						owner::class.java.simpleName,
						"(%x) Stream closed with status: %s.",
						System.identityHashCode(owner),
						payload
					)
				}
				f_2.x(owner.d(), "Can't handle server close on non-started stream!")
				owner.a(Stream.State.Error, payload)
			}

			5    -> {
				target as ea.n_2
				payload as de.s_2
				payload.T()
				target.a =
					k7.j_2.c(ea.l_2(target, 0), fa.d_2.b)
			}

			6    -> {
				target as fa.b_2
				payload as Runnable
				payload.run()
				target.a.release()
			}

			7    -> {
				target as OverlayView
				payload as WindowManager
				if(target.isAttachedToWindow) {
					target.onRemove?.invoke()
					payload.removeViewImmediate(target)
				}
			}
		}
	}
}
