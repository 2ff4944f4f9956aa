package fenrato.locationtracker.gpstracker.familylocator.fragment

/** The language list's onReady: the settings list selects nothing on its own, so there is nothing to do. */
object LanguageClickCallback : () -> Unit {
    override fun invoke() {}
}
