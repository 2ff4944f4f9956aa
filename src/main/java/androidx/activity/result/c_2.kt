package androidx.activity.result

import androidx.activity.m_2

/** StringBuilder helpers of the beans' toString, and the process exit. */
object c_2 {
    /** Appends the value and the closing char, and gives the text. */
    @JvmStatic
    fun b(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    /** A builder holding the three texts in order. */
    @JvmStatic
    fun c(start: String, value: String?, end: String): StringBuilder = StringBuilder(start).append(value).append(end)

    /** Ends the process with [status] (Kotlin's exitProcess); the error comes back only if exit returns. */
    @JvmStatic
    fun a(status: Int, message: String): RuntimeException {
        System.exit(status)
        return RuntimeException(message)
    }

    /** Appends the value and then the hidden separator. */
    @JvmStatic
    fun d(builder: StringBuilder, value: Any?, s: String, key: String): StringBuilder = builder.append(value).append(m_2.x(s, key))
}
