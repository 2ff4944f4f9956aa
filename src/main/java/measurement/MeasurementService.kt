/*
 * Declares a suspending facade over Android's ad-services MeasurementManager. MeasurementApi
 * bridges each callback-based manager call to a coroutine with suspendCancellableCoroutine. The
 * continuation is passed through wrapFlow as the result receiver, alongside an executor-style
 * callback object, so the suspended call resumes only through that receiver.
 */
package measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import receiver.wrapFlow

abstract class MeasurementService {
    abstract suspend fun getMeasurementApiStatus(): Int

    abstract suspend fun registerSource(url: Uri, inputEvent: InputEvent?)

    abstract suspend fun registerTrigger(triggerUrl: Uri)

    class MeasurementApi(context: Context) : MeasurementService() {
        // getSystemService returns a platform type. Declaring it non-null makes construction throw
        // NullPointerException on a device without this service.
        val manager: MeasurementManager = context.getSystemService(
            MeasurementManager::class.java
        )

        // Suspends until the receiver built from the continuation delivers the status Int.
        override suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { continuation ->
            manager.getMeasurementApiStatus(StatusCallback(), wrapFlow(continuation))
        }

        // The awaited result is discarded; the call only waits for completion or failure.
        override suspend fun registerSource(url: Uri, inputEvent: InputEvent?) {
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerSource(url, inputEvent, SourceCallback(), wrapFlow(continuation))
            }
        }

        override suspend fun registerTrigger(triggerUrl: Uri) {
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerTrigger(triggerUrl, TriggerCallback(), wrapFlow(continuation))
            }
        }

        suspend fun deleteRegistrations(deletionRequest: DeletionParams) {
            // An exception thrown inside this block propagates out of the suspending call to its
            // caller.
            suspendCancellableCoroutine<Any> {
                createDeletionRequest()
            }
        }

        suspend fun registerWebSource(request: WebSourceParams) {
            suspendCancellableCoroutine<Any> {
                createWebSourceRequest()
            }
        }

        suspend fun registerWebTrigger(request: WebTriggerParams) {
            suspendCancellableCoroutine<Any> {
                createWebTriggerRequest()
            }
        }

        // These request builders always fail with a NullPointerException.
        companion object {
            @JvmStatic
            fun createDeletionRequest(): Nothing {
                DeletionRequest.Builder()
                throw NullPointerException()
            }

            @JvmStatic
            fun createWebSourceRequest(): Nothing {
                throw NullPointerException()
            }

            @JvmStatic
            fun createWebTriggerRequest(): Nothing {
                throw NullPointerException()
            }
        }
    }
}
