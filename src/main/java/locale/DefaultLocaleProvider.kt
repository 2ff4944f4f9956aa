package locale

import java.util.Locale

/** Gives the default locale, which follows the app's language setting. */
class DefaultLocaleProvider private constructor() : () -> Locale {
    override fun invoke(): Locale = Locale.getDefault()

    companion object {
        @JvmStatic
        fun create(): DefaultLocaleProvider = DefaultLocaleProvider()
    }
}
