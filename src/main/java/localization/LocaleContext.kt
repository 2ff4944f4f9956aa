package localization

import java.util.Locale

/** Where code without a Context gets the app's locale from. */
object LocaleContext {
    var provider: (() -> Locale)? = null
}
