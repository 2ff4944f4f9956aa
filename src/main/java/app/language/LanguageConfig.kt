package app.language

import java.util.Locale

/** One language the app offers; [code] is its entry in assets/app_languages.properties, e.g. "en" or "zh-TW". */
class LanguageConfig(language: String, country: String = "") {
    val locale: Locale = Locale(language, country)
    val code: String = if (country.isEmpty()) language else "$language-$country"

    /** The language's name in itself, e.g. "Deutsch". */
    val displayName: String
        get() = locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) }

    override fun toString() = code
}
