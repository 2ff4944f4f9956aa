package app.network.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import eg.e_2
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import oh.f_2
import sf.t_2
import sf.y_2

class GsonRequestBodyConverter<T> constructor(val gson: Gson, val adapter: TypeAdapter<T>) :
    f_2<T, y_2> {

    @Throws(IOException::class)
    override fun a(value: T): y_2 {
        val buffer = e_2()
        val writer = OutputStreamWriter(eg.f_2(buffer), UTF8_CHARSET)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        jsonWriter.close()
        return y_2(MEDIA_TYPE, buffer.o())
    }

    companion object {
        val MEDIA_TYPE: t_2 = t_2.a_2.a("application/json; charset=UTF-8")
        val UTF8_CHARSET: Charset = Charset.forName("UTF-8")
    }
}
