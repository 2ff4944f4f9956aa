package dispatch

import activation.ActivationContinuation
import android.util.Log
import backfill.TaskBackfiller
import com.google.firebase.firestore.local.IndexManager
import com.google.firebase.firestore.model.FieldIndex
import com.google.firebase.firestore.util.Logger
import crash.NativeComponent
import crash.NativeComponentProxy
import docmodel.DocumentKey
import docmodel.DocumentMaps
import docmodel.MutableDocument
import functions.ValueSupplier
import inject.Deferred
import inject.Provider
import mutation.DeleteMutation
import mutation.Overlay
import remote.RemoteStore
import tasks.SuccessContinuation
import tasks.Task
import tasks.Tasks
import java.util.Collections
import java.util.HashSet

/**
 * The library-internal callbacks of CallbackBridge (Crashlytics' native component, remote config activation,
 * Firestore's index backfill), which nothing in the app constructs.
 */
class CallbackBridgeOthers(
    val target: Any,
) : Deferred.DeferredHandler<Any?>, ValueSupplier<Any>, SuccessContinuation<Any?, Any?> {

    override fun onCrashlyticsAvailable(provider: Provider<Any?>) {
        val manager = target as NativeComponentProxy
        Log.isLoggable("FirebaseCrashlytics", 3).also {
            if (it) {
                Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
            }
        }
        manager.availableComponent.set(provider.get() as NativeComponent)
    }

    override fun whenAllTasks(task: Any?): Task<Any?> {
        val store = target as RemoteStore
        var taskA = store.fetchedStore.load()
        val taskB = store.activeStore.load()

        var allTasks = Tasks.whenAll(taskA, taskB)
        return allTasks.continueWithTask(store.executor, ActivationContinuation(store, taskA, taskB))
    }

    override fun get(): Any {
        val backfiller = target as TaskBackfiller
        val offsetStore = backfiller.indexManagerSupplier
        val docManager: IndexManager = offsetStore.get()
        var visited = HashSet<String>()

        var maxDocs = backfiller.maxDocumentsPerRun
        var maxDocs2 = maxDocs
        // 只要剩余的处理额度大于 0，就循环执行
        while (maxDocs2 > 0) {
            // 拿到下一个需要同步的集合 id
            val nextCollection = docManager.f() ?: break

            // 如果已经访问过该集合，则break，防止循环处理
            if (visited.contains(nextCollection)) break

            Logger.a("IndexBackfiller", "Processing collection: %s", nextCollection)

            val offsetStore = offsetStore.get()
            val b3 = backfiller.contextSupplier.get()
            val previousOffset = offsetStore.i(nextCollection)
            val docsToUpdate = b3.remoteDocuments.getAll(nextCollection, previousOffset, maxDocs2)

            // 如果docsToUpdate包含的文档少于maxDocs2，则需要查询本地文档
            var localDocuments =
                if (maxDocs2 - docsToUpdate.size > 0) {
                    b3.overlays.getOverlays(previousOffset.e, maxDocs2 - docsToUpdate.size, nextCollection)
                } else {
                    Collections.emptyMap<DocumentKey, Overlay>()
                }

            var sequenceNumber = -1
            for (d in localDocuments.values) {
                // 将docsToUpdate中缺少的本地文档添加进去（以远程文档为准）
                if (!docsToUpdate.containsKey(d.key)) {
                    docsToUpdate[d.key] =
                        if (d.mutation is DeleteMutation) b3.remoteDocuments.get(d.key)
                        else MutableDocument.missing(d.key)
                }
                sequenceNumber = Math.max(sequenceNumber, d.largestBatchId)
            }

            b3.populateOverlays(localDocuments, docsToUpdate.keys)

            val changedDocs = b3.computeViews(docsToUpdate, localDocuments, Collections.emptySet())
            var changedBatch = DocumentMaps.EMPTY

            for (entry in changedDocs.entries) {
                changedBatch = changedBatch.g(entry.key, entry.value.document)
            }

            offsetStore.b(changedBatch)

            var newRemoteOffset = previousOffset
            for (entry in changedBatch) {
                val localIndexOffset = FieldIndex.a_2.b(entry.value)
                // Keep the largest offset
                if (localIndexOffset.compareTo(newRemoteOffset) > 0) {
                    newRemoteOffset = localIndexOffset
                }
            }

            newRemoteOffset = com.google.firebase.firestore.model.b_2(newRemoteOffset.c, newRemoteOffset.d,
                Math.max(sequenceNumber, previousOffset.e))
            Logger.a("IndexBackfiller", "Updating offset: %s", newRemoteOffset)
            offsetStore.a(nextCollection, newRemoteOffset)
            maxDocs2 -= changedBatch.size()
            visited.add(nextCollection)
        }

        return maxDocs - maxDocs2
    }
}
