package config

import android.content.res.Resources
import app.language.LanguageConfig
import java.util.Locale

/** The app's language settings: the languages it knows and offers, and the locale in use. */
object ConfigKeys {
    /** Key of the app language code in [Config.get]; the other key names are the same setting. */
    const val LANGUAGE = "language"
    const val D = LANGUAGE
    const val DEFAULT = LANGUAGE
    const val LOCATOR_QUERY = LANGUAGE
    const val key = LANGUAGE

    @JvmField val a = LanguageConfig("en")
    @JvmField val b = LanguageConfig("ar")
    @JvmField val c = LanguageConfig("de")
    @JvmField val d = LanguageConfig("es")
    @JvmField val e = LanguageConfig("fr")
    @JvmField val f = LanguageConfig("hi")
    @JvmField val g = LanguageConfig("in")
    @JvmField val h = LanguageConfig("it")
    @JvmField val i = LanguageConfig("ja")
    @JvmField val j = LanguageConfig("ko")
    @JvmField val k = LanguageConfig("ms")
    @JvmField val l = LanguageConfig("nl")
    @JvmField val m = LanguageConfig("pl")
    @JvmField val n = LanguageConfig("pt", "BR")
    @JvmField val o = LanguageConfig("ru")
    @JvmField val p = LanguageConfig("th")
    @JvmField val q = LanguageConfig("tr")
    @JvmField val r = LanguageConfig("uk")
    @JvmField val s = LanguageConfig("vi")
    @JvmField val t = LanguageConfig("zh", "CN")
    @JvmField val u = LanguageConfig("zh", "TW")
    @JvmField val v = LanguageConfig("fa")
    @JvmField val w = LanguageConfig("iw")
    @JvmField val x = LanguageConfig("ur")
    @JvmField val y = LanguageConfig("bn")
    @JvmField val z = LanguageConfig("fil")

    /** Every language config the app knows. */
    @JvmField val configs = listOf(a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z)
    @JvmField val defaultConfig = a

    /** The languages offered, in the order of assets/app_languages.properties (BaseApplication.initLanguages). */
    @JvmField val languages: MutableList<LanguageConfig> = ArrayList()

    /** The app's locale: the chosen language's, or the system's while the app follows it. */
    @JvmField var APP_LOCALE: Locale = Locale.getDefault()
    var currentLocale: Locale
        get() = APP_LOCALE
        set(value) { APP_LOCALE = value }
    val appLocale: Locale get() = APP_LOCALE
    val selectedLocale: Locale get() = APP_LOCALE
    val locale: Locale get() = APP_LOCALE

    val defaultLocale: Locale get() = Locale.getDefault()
    val DEFAULT_LOCALE: Locale get() = defaultLocale

    /** The device's system locale, whatever the app's locale. */
    val deviceLocale: Locale get() = Resources.getSystem().configuration.locales[0]
}
