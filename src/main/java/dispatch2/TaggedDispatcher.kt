/*
 * Puts several single-method interfaces on one class; the kind fixed at construction picks the
 * branch that apply, registerComponents and readJson run, while resolve, onApplyInsets and
 * fetchConfig ignore it. A caller creates one instance per kind and passes it wherever that
 * interface is expected, so the only shared state is the immutable kind.
 */
package dispatch2

import android.database.Cursor
import android.util.Base64
import android.util.JsonReader
import android.view.View
import app.tracking.ForegroundCallbacks
import channel.MessageChannel
import channel.MessageReply
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.g_2
import com.google.firebase.crashlytics.internal.model.o_2
import com.google.firebase.firestore.FirestoreRegistrar
import com.google.firebase.firestore.core.FieldFilter
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import components.MailAppChecker
import components.TrackingManager
import conversion.Converter
import eventstore.EventStore
import insets.InsetsListener
import insets.WindowInsetsState
import java.io.IOException
import java.io.StringWriter
import java.nio.charset.Charset
import mapping.MappingFunction
import reportjson.ReportJsonTransform
import storage.Database
import tasks.AbstractHolder
import tasks.ClickScope
import tasks.PendingResult
import transport.ValueMapper
import app.util.ViewUtils

/**
 * One implementation shared by several single-method callbacks; [kind] selects
 * which behaviour a call runs.
 */
class TaggedDispatcher(@JvmField val kind: Int) :
    TrackingManager,
    MappingFunction,
    EventStore.Mapper,
    ReportJsonTransform.Parser,
    ValueMapper,
    Converter,
    AbstractHolder,
    MessageChannel.MessageHandler,
    InsetsListener {

    override fun apply(cursor: Any?): Any? {
        return when(kind) {
            // Kind 1 delegates to the Database's own readValue.
            1 -> (cursor as Database).readValue()
            3 -> {
                cursor as Cursor
                // Kind 3 advances the cursor once and reads column 0 of that row, returning 0L
                // when no row is left, so an empty result set yields 0.
                if (cursor.moveToNext()) {
                    cursor.getLong(0)
                } else 0L
            }
            6 -> {
                val report = cursor as CrashlyticsReport
                val writer = StringWriter()
                try {
                    // Any IOException from the encoder is dropped, and whatever text was written
                    // before it is still returned.
                    ReportJsonTransform.ENCODER.encode(report, writer)
                } catch (ignored: IOException) {}
                // The JSON text is returned as UTF-8 bytes, not as a String.
                writer.toString().toByteArray(Charset.forName("UTF-8"))
            }
            7 -> {
                (cursor as FieldFilter).g()
            }
            // Kind 8 and every unlisted kind read column 0 of the row the cursor already points at
            // without moving it, so the caller must position the cursor first.
            8 -> {
                cursor as Cursor
                cursor.getLong(0)
            }
            else -> {
                cursor as Cursor
                cursor.getLong(0)
            }
        }
    }

    /**
     * Kinds 0, 1 and 2 pick a specific registrar; any other value, including negatives, falls
     * through to the messaging registrar.
     */
    override fun registerComponents(meta: MailAppChecker): Any? {
        return when(kind) {
            0 -> AbtRegistrar.a(meta)
            1 -> FirestoreRegistrar.a(meta)
            2 -> FirebaseInstallationsRegistrar.a(meta)
            else -> FirebaseMessagingRegistrar.a(meta)
        }
    }

    /**
     * Exactly one reply is sent per call: ViewUtils.listOf(null) on success, or the result of
     * f_2.f for any Throwable caught while starting the current registry; contents is never read.
     */
    override fun resolve(contents: Any?, resolver: MessageReply) {
        val result = kotlin.runCatching {
            // When no registry is current, the start call is skipped and the call still succeeds.
            ForegroundCallbacks.CallbacksRegistry.current?.start()
            ViewUtils.listOf(null)
        }.getOrElse { ex ->
            androidx.navigation.fragment.f_2.f(ex)
        }
        resolver.reply(result)
    }

    override fun onApplyInsets(view: View, contents: WindowInsetsState): WindowInsetsState {
        // Clears padding on all four sides whatever the insets hold, then hands back the same
        // state object.
        view.setPaddingRelative(0, 0, 0, 0)
        return contents
    }

    override fun fetchConfig(input: Any?): PendingResult {
        // The cast only checks the input type and throws ClassCastException for anything else; the
        // returned result is already completed with null.
        input as ConfigFetchHandler.a_2

        return ClickScope.completed(null)
    }

    @Throws(IOException::class)
    override fun readJson(reader: JsonReader): Any? {
        return when(kind) {
            4 -> {
                // file entry: both "filename" and "contents" are required
                reader.beginObject()
                var filename: String? = null
                var contents: ByteArray? = null
                // In both branches a repeated key overwrites the earlier value, and unknown keys
                // are skipped without failing.
                while (reader.hasNext()) {
                    val name: String = reader.nextName()
                    if (name != "filename") {
                        if (name != "contents") {
                            reader.skipValue()
                            continue
                        }
                        // Decoded with NO_WRAP; malformed Base64 makes Base64.decode throw
                        // IllegalArgumentException.
                        contents = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                        if (contents == null) {
                            throw NullPointerException("Null contents")
                        }
                        continue
                    }
                    filename = reader.nextString()
                    if (filename == null) {
                        throw NullPointerException("Null filename")
                    }
                }
                reader.endObject()
                // Names every absent key, e.g. an object holding only "filename" fails with
                // "Missing required properties: contents", and an empty object with " filename
                // contents".
                var missing = if (filename == null) " filename" else ""
                if (contents == null) {
                    missing += " contents"
                }
                if (missing.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:$missing")
                }
                // Both values are non-null here because any absence threw above.
                g_2(filename, contents)
            }
            else -> {
                // Unlike kind 4, this branch checks nothing after the loop, so a key that never
                // appeared leaves its builder field unset before builder.a() runs.
                val builder = o_2.a_2()
                reader.beginObject()
                while (reader.hasNext()) {
                    val name: String = reader.nextName()
                    when (name) {
                        "name" -> {
                            val value = reader.nextString()
                                ?: throw NullPointerException("Null name")
                            builder.c = value
                        }
                        "size" -> builder.b = reader.nextLong()
                        "uuid" -> {
                            val bytes = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                            // The uuid arrives as Base64 and is stored as a String decoded with
                            // the charset CrashlyticsReport.a.
                            builder.d = String(bytes, CrashlyticsReport.a)
                        }
                        "baseAddress" -> builder.a = reader.nextLong()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                builder.a()
            }
        }
    }
}
