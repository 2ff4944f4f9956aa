package app.task

import model.DocKey

/**
 * Kind 0 of TargetOrHeightRunnable (Firestore's local store releases the target with id value), which nothing in the
 * app constructs.
 */
class TargetOrHeightRunnableOthers(val `value`: Int, val kind: Int, val payload: Any?) : Runnable {
  public override fun run() {
    when (this.kind) {
      0 -> {
        // Releases the target with id `value` and every document reference it still holds.
        val localStore = this.payload as com.google.firebase.firestore.local.a_2
        val queryData = localStore.j.get(this.`value`)
        // This check runs before anything is removed.
        androidx.navigation.fragment.f_2.x(queryData != null,
            "Tried to release nonexistent target: %s", `value`)
        val persistence: PlatformBridge = localStore.a
        val keys = localStore.h.g(`value`).iterator()
        while (keys.hasNext()) {
          val docKey: DocKey = keys.next() as DocKey
          persistence.delegate.removeReference(docKey)
        }
        // The target is dropped only after all its document references, then cleared from both
        // maps.
        persistence.delegate.removeTarget(queryData)
        localStore.j.remove(`value`)
        localStore.k.remove(queryData.target)
      }
    }
  }
}
