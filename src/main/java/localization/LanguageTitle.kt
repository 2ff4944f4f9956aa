/*
 * Reads one string resource in a chosen locale without changing the app's own language.
 */
package localization

import android.content.Context
import android.content.res.Configuration
import fenrato.locationtracker.gpstracker.familylocator.R
import java.util.Locale

/** The language screen's title written in [locale]. */
fun getLanguageTitle(locale: Locale, context: Context): String {
    // Copies the configuration, so setLocale leaves the context's live configuration untouched.
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(locale)
    return context.createConfigurationContext(configuration).getString(R.string.language_select)
}
