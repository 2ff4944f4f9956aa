package config

import android.content.res.Resources
import java.util.Locale

/** Reads and applies the language settings in [ConfigKeys]. */
object Config {
    /** The value of the setting [key]: the app language code, e.g. "en" or "zh_tw". */
    @JvmStatic
    operator fun get(key: String): String = when (key) {
        ConfigKeys.LANGUAGE -> toLanguageCode(ConfigKeys.currentLocale)
        else -> throw IllegalArgumentException(key)
    }

    @JvmStatic
    fun resolve(key: String): String = get(key)

    /** Code of the known language [locale] falls under (same language and country first, then same language), else its language. */
    @JvmStatic
    fun languageTag(locale: Locale): String =
        (ConfigKeys.configs.firstOrNull { it.locale.language == locale.language && it.locale.country == locale.country }
            ?: ConfigKeys.configs.firstOrNull { it.locale.language == locale.language })?.code ?: locale.language

    /** [languageTag] in lower case with an underscore, e.g. "zh_tw". */
    @JvmStatic
    fun toLanguageCode(locale: Locale): String = languageTag(locale).lowercase(Locale.ROOT).replace('-', '_')

    /** Sets [locale] on [res] unless it already has it. */
    @JvmStatic
    fun updateResources(res: Resources, locale: Locale) {
        val configuration = res.configuration
        if (configuration.locales[0] == locale) return
        configuration.setLocale(locale)
        res.updateConfiguration(configuration, res.displayMetrics)
    }
}
