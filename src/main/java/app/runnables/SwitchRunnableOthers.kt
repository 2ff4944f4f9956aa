package app.runnables

import android.content.pm.PackageManager
import android.os.Build
import app.async.CompletableResult
import app.async.CompletionHelper
import dispatch.CallbackBridge
import app.messaging.DelegationChecker
import app.task.IndexBackfiller
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.FirebaseMessaging
import com.zcy.pudding.Pudding
import java.util.Collections
import fenrato.locationtracker.gpstracker.familylocator.view.UserIconView

/**
 * Kinds 0, 1, 3 to 5, 8, 9 and the rest of SwitchRunnable (prompt and mail checks, Firestore listener, backfill and
 * schema, Firebase Messaging's notification delegation, Pudding, UserIconView.setData), which nothing in the app
 * constructs.
 */
class SwitchRunnableOthers(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target as PromptTarget
                Collections.emptyList<Any>()
                throw NullPointerException()
            }
            1 -> {
                target as MailAppChecker
                throw NullPointerException()
            }
            3 -> {(target as com.google.firebase.firestore.h_2).remove()}
            4 -> {
                val a_ = target as IndexBackfiller.BackfillTask
                val g_ = a_.owner
                val b_ = CallbackBridge(g_)
                // The transaction's result is cast to Int and logged as the number of documents
                // written.
                val i2 = (g_.localStore.runTransaction("Backfill Indexes", b_)
                        as Int)
                Logger.a("IndexBackfiller", "Documents written: %s", i2)
                val g1 = IndexBackfiller.backfillDelay
                val id = AsyncQueue.TimerId.INDEX_BACKFILL
                // Reschedule the same backfill task after the delay.
                val l_ = SwitchRunnableOthers(a_, 4)
                // Each run schedules the next one under the INDEX_BACKFILL timer, so backfill
                // repeats every backfillDelay.
                a_.queue.schedule(id, g1, l_)
            }
            5 -> {
                val database = (target as com.google.firebase.firestore.local.n_2).a_5
                // These are plain CREATE statements, so this must run only once per database; a
                // second run throws because the tables exist. The read_time index goes last and
                // needs remote_documents to exist already.
                database.execSQL("CREATE TABLE index_configuration (index_id INTEGER, collection_group TEXT, index_proto BLOB, PRIMARY KEY (index_id))")
                database.execSQL("CREATE TABLE index_state (index_id INTEGER, uid TEXT, sequence_number INTEGER, read_time_seconds INTEGER, read_time_nanos INTEGER, document_key TEXT, largest_batch_id INTEGER, PRIMARY KEY (index_id, uid))")
                database.execSQL("CREATE TABLE index_entries (index_id INTEGER, uid TEXT, array_value BLOB, directional_value BLOB, document_key TEXT, PRIMARY KEY (index_id, uid, array_value, directional_value, document_key))")
                database.execSQL("CREATE INDEX read_time ON remote_documents(read_time_seconds, read_time_nanos)")
            }
            8 -> {
                val t = (target as FirebaseMessaging).d
                val s1 = t.applicationContext
                // This is skipped once proxy_notification_initialized is true. If
                // applicationContext is null, the preferences come from t itself.
                if (!(s1 ?: t).getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    // Delegation defaults to true when the meta-data key is absent, the package
                    // info is null, or the package isn't found.
                    val b1 = try {
                        val s2 = t.applicationContext
                        val p1 = s2.packageManager
                        if (p1 != null) {
                            // 128 is PackageManager.GET_META_DATA; without it metaData would be
                            // null.
                            val a_ = p1.getApplicationInfo(s2.packageName, 128)
                            if (a_ != null) {
                                val a1 = a_.metaData
                                if (a1 != null && a1.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    a_.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                                } else {
                                    true
                                }
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        true
                    }
                    // Below API 29 nothing is delegated, and the result is completed with null.
                    if ((if (Build.VERSION.SDK_INT < 29) 0 else 1) == 0) {
                        CompletionHelper.completed(null)
                    } else {
                        val h_ = CompletableResult<Any>()
                        // The check runs on the current thread, not on a posted task.
                        DelegationChecker(t, b1, h_).run()
                    }
                }
            }
            9 -> {
                val pudding = target as Pudding
                val c1 = Pudding.c
                // A pudding with infinite duration stays until it is dismissed elsewhere.
                if (!pudding.choco.enableInfiniteDuration) {
                    pudding.choco.dismiss(false)
                }
            }
            else -> {
                // Every kind not listed above, including negative ones, lands here, so the target
                // must be a UserIconView.
                UserIconView.setData(target as UserIconView)
            }
        }
    }
}
