package locationvm

/** Drops a refresh signal that no receiver took. */
object UndeliveredElementHandler : (Boolean) -> Unit {
    val INSTANCE: UndeliveredElementHandler get() = this

    override fun invoke(signal: Boolean) {}
}
