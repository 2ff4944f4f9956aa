package app.runnables

import android.database.sqlite.SQLiteDatabase
import app.deferred.Future
import app.holder.SyncHolder
import app.state.SyncState
import app.store.MetricsStore
import app.threads.BackgroundPool
import app.upload.DispatchHub
import java.util.concurrent.CountDownLatch

/**
 * The library-internal callbacks of CallbackHub (metrics store, sync holder, upload dispatch, a latch), which
 * nothing in the app constructs.
 */
class CallbackHubOthers(val target: Any, kind: Int) : app.sync.Lookup.Handler, MetricsStore.Callback, app.async.Task, app.deferred.DeferredValue.Listener, com.google.firebase.firestore.remote.d_2.a_2, app.channel.Chooser.Callback {
    override fun apply(o1: Any): Any? {
        val a1 = target as MetricsStore
        val database = o1 as SQLiteDatabase
        val defaults = MetricsStore.defaults
        // Dropped-event rows are cleared first, then the last upload time is written.
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        // There is no WHERE clause, so every row of global_log_event_state gets the new time.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + a1.settings.lastUploadMillis())
            .execute()
        return null
    }

    override fun onComplete(b_: Future) {
        val a1 = target as SyncHolder
        // Holding the holder's lock keeps the state swap, refresh and commit together for other
        // code that synchronizes on it.
        synchronized(a1) {
            a1.state = b_.get() as SyncState
            a1.refresh()
            a1.state.commit()
        }
    }

    override fun call(): Any? {
        val a1 = target as DispatchHub
        for (s_ in a1.store.pendingEvents()) {
            a1.dispatcher.dispatch(s_, 1)
        }
        return null
    }

    override fun then(result: app.async.Result): Any? {
        val a1 = target as CountDownLatch
        val a2 = BackgroundPool.executor
        // The latch is counted down whatever the result, and nothing is returned.
        a1.countDown()
        return null
    }
}
