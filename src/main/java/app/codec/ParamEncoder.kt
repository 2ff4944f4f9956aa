package app.codec

import utils.MD5Utils

/** Turns a request's query text into its cache key (cacheMd5). */
object ParamEncoder {
    @JvmStatic
    fun encode(text: String): String = MD5Utils().getMD5(text)
}
