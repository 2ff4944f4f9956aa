package androidx.activity

/** The other hidden-string lookup: like m_2.x, gives back its first argument. */
object StringLookup {
    @JvmStatic
    fun lookup(s: String, key: String): String = s

    @JvmStatic
    fun decode(s: String, key: String): String = s
}
