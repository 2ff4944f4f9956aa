package app.helpers

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.dispatch.MainThreadTask
import com.google.android.gms.maps.model.TileOverlayOptions
import markers.HelperMarker
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException

/**
 * Holds up to two values whose meaning depends on [type].
 */
class CrossProcessHelper(kind: Int, first: Any? = null, second: Any? = null) : HelperMarker, k7.a_2<Bundle, k7.g_2<Bundle>> {

	constructor() : this(0)
	constructor(application: Application) : this(6, application)
	constructor(options: TileOverlayOptions) : this(kind = 3, first = options.a, second = options)

	@JvmField
	val type = kind
	@JvmField
	var first = first
	@JvmField
	var second = second

	companion object {
		/**
		 * Opens the lock file and waits for an exclusive lock on it; returns null when that fails.
		 */
		@JvmStatic
		fun createCrossProcessLock(context: Context): CrossProcessHelper? {
			var channel: FileChannel? = null
			var lock: FileLock? = null
			var error: Throwable? = null
			try {
				val lockFile = File(context.filesDir, "generatefid.lock")
				channel = RandomAccessFile(lockFile, "rw").channel
				lock = channel.lock()
				return CrossProcessHelper(5, channel, lock)
			} catch (ex: IOException) {
				error = ex
			} catch (ex: Error) {
				error = ex
			} catch (ex: OverlappingFileLockException) {
				error = ex
			}
			Log.e("CrossProcessLock", "encountered error while creating and " +
			                          "acquiring the lock, ignoring", error)
			try {
				lock?.release()
			} catch (ignored: IOException) {
			}
			try {
				channel?.close()
			} catch (ignored: IOException) {
			}
			return null
		}
	}

	fun createTmpFile() {
		try {
			val fileStore = second as m9.d_2
			val name = first as String?
			File(fileStore.b, name).createNewFile()
		} catch (e: IOException) {
			Log.e("FirebaseCrashlytics", "Error creating marker: " + (first as String?), e)
		}
	}

	fun releaseLock() {
		try {
			(second as FileLock).release()
			(first as FileChannel).close()
		} catch (ex: IOException) {
			Log.e("CrossProcessLock", "encountered error while releasing, ignoring", ex)
		}
	}

	/**
	 * Shows [text] as a toast, posted to the main thread.
	 */
	fun logOnMainThread(text: String) {
		val handler = Handler(Looper.getMainLooper())
		handler.post(MainThreadTask(10, this, text))
	}

	override fun then(g: k7.g_2<Bundle>): k7.g_2<Bundle> {
		val ctx = first as k6.b_2
		val c = second as Bundle?
		val res = when {
			!g.q() || (g.m() as Bundle?)?.containsKey("google.messenger") != true -> g
			else                                                                  ->
				ctx.a(c).r(Runnable::run, v6.a_2.d)
		}
		return res
	}

	override fun equals(other: Any?): Boolean {
		when (type) {
			0    -> {
				return (other is o0.c_2) && other.a == first && other.b == second
			}
			else ->
				return super.equals(other)
		}
	}

	override fun hashCode(): Int {
		when (type) {
			0    -> {
				val firstHash = if (first != null) first.hashCode() else 0
				val secondHash = if (second != null) second.hashCode() else 0
				return firstHash xor secondHash
			}
			else ->
				return super.hashCode()
		}
	}

	override fun toString(): String {
		return when (type) {
			0    ->
				"Pair{" + first + " " + second + "}"

			else ->
				super.toString()
		}
	}
}
