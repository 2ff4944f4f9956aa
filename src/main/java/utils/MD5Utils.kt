package utils

import java.security.MessageDigest

class MD5Utils {
    /** The MD5 digest of the UTF-8 text, as lower-case hex. */
    fun getMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
