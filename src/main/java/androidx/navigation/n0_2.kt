package androidx.navigation

import android.content.Context
import android.util.Base64

/** The request and response body cipher of the API: Base64 of the UTF-8 text. */
object n0_2 {
    /** Encodes a request's params. */
    @JvmStatic
    fun d(context: Context, text: String): String =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    /** Decodes a response's data. */
    @JvmStatic
    fun c(context: Context, text: String): String =
        String(Base64.decode(text, Base64.NO_WRAP), Charsets.UTF_8)
}
