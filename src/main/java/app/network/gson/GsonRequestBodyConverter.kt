/*
 * Turns a Retrofit request value into a JSON body. The adapter writes the value through a Gson
 * JSON writer into an in-memory buffer as UTF-8, and those bytes become a request body tagged with
 * a JSON media type.
 */
package app.network.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

class GsonRequestBodyConverter<T> constructor(val gson: Gson, val adapter: TypeAdapter<T>) :
    Converter<T, RequestBody> {

    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF8_CHARSET)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the writer flushes the wrapped OutputStreamWriter into the buffer, so reading
        // the buffer before this line could miss characters still held in the writer.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }

    companion object {
        val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
        val UTF8_CHARSET: Charset = Charset.forName("UTF-8")
    }
}
