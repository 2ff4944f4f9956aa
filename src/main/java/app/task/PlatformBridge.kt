/*
 * Declares the abstract base for a set of services: persistence, networking, drawing and key-value
 * storage. It mixes empty hooks, abstract members and two concrete property-delegate methods.
 * getValue and setValue serve properties declared on an MmkvStore. They take that store's mmkv
 * value and pass it to the abstract runWithStore and writeToStore. In this package, the
 * garbage-collection runnable calls fetchEntry, and the target-release runnable removes references
 * and targets through delegate.
 */
package app.task

import android.content.Context
import android.graphics.Path
import android.graphics.Typeface
import auth.User
import bridge.BridgeContract
import com.google.firebase.firestore.local.IndexManager
import com.google.protobuf.ByteString
import com.tencent.mmkv.MMKV
import coroutine.ResumeHandle
import functions.ResultConsumer
import functions.ResultSupplier
import io.grpc.MethodDescriptor
import io.grpc.Status
import loader.LoadRequest
import reflection.PropertyRef
import storage.MmkvStore
import time.Clock

/**
 * Subclasses must implement every abstract member, while the open methods do nothing by default,
 * so overriding them is optional.
 */
abstract class PlatformBridge : BridgeContract {
  open fun setEnabled(enabled: Boolean) {}

  open fun setDelay(delay: Long) {}

  // Writes a delegated property into the MMKV instance of the owning store.
  open fun setValue(thisRef: Any, property: PropertyRef<*>, value: Any?) {
    // thisRef must be an MmkvStore whose mmkv value is an MMKV instance, and the subclass's
    // writeToStore decides how value is stored for the property.
    val store = thisRef as MmkvStore
    writeToStore(property, value, store.mmkv.value as MMKV)
  }

  open fun onStatus(status: Status) {}

  // Reads a delegated property from the MMKV instance of the owning store.
  open fun getValue(thisRef: Any, property: PropertyRef<*>): Any? {
    // Same precondition as setValue; the result is whatever runWithStore returns for this
    // property, which may be null.
    val store = thisRef as MmkvStore
    return runWithStore(property, store.mmkv.value as MMKV)
  }

  open fun onReset() {}

  open fun setName(name: String) {}

  open fun attach(context: Context) {}

  abstract fun setLevel(level: Int)

  abstract fun setFont(font: Typeface, italic: Boolean)

  /**
   * The garbage-collection runnable calls this with the label "Collect garbage" and a
   * CollectGarbageSupplier, then casts the returned value.
   */
  abstract fun fetchEntry(entryName: String, supplier: ResultSupplier): Any?

  abstract fun post(thread: String, action: Runnable)

  abstract fun register(callback: ResultConsumer)

  abstract fun writeToStore(property: PropertyRef<*>, value: Any?, mmkv: MMKV)

  abstract fun release()

  abstract fun writeBytes(value: ByteString)

  abstract fun setScale(scale: Double)

  abstract fun flush()

  abstract fun setTimestamp(index: Long)

  abstract fun setKey(key: String)

  abstract fun getName(): String

  abstract val schema: Schema

  abstract fun newQueryEngine(user: User): QueryEngine

  abstract fun runWithStore(property: PropertyRef<*>, mmkv: MMKV): Any?

  abstract fun getIndexManager(user: User): IndexManager

  abstract fun newLocalStore(user: User, indexManager: IndexManager): MutationStore

  abstract val transport: Transport

  abstract fun buildRoundRect(ox: Float, oy: Float, radius: Float, section: Float): Path

  /**
   * The target-release runnable uses this to call removeReference for each document key of a
   * target, then removeTarget once.
   */
  abstract val delegate: ReferenceTracker

  abstract val counter: Counter

  abstract val schemaStore: SchemaStore

  abstract val clock: Clock

  abstract fun loadAsync(request: LoadRequest, resumeHandle: ResumeHandle): Any?

  abstract fun close()

  abstract fun isReady(): Boolean

  abstract fun <ReqT, RespT> newCall(method: MethodDescriptor<ReqT, RespT>, callOptions: io.grpc.b_2): io.grpc.c_2<ReqT, RespT>

  companion object {
    // @JvmField exposes DEFAULT_MODE to Java as a plain static field on PlatformBridge, with no
    // getter.
    @JvmField
    val DEFAULT_MODE: Int = 0
  }
}
