package app.util

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import config.Config
import config.ConfigKeys
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/** View, navigation, platform-channel and language-index helpers. */
object ViewUtils {
    private const val LANGUAGE_PREFS = "language_sp"
    private const val LANGUAGE_INDEX = "language_index"

    /** Attributes of DotAnimatedTextView: 0 = its font. */
    @JvmField val DotAnimatedTextView = intArrayOf(android.R.attr.fontFamily)

    /** Platform-channel arguments of an event: its name and flag. */
    fun eventArgs(name: String, flag: Boolean): List<Any?> = kotlin.collections.listOf(name, flag)
    fun nameArgs(name: String): List<Any?> = kotlin.collections.listOf(name)

    /** A platform-channel reply that carries [result]. */
    fun wrapResult(result: Any?): List<Any?> = kotlin.collections.listOf(result)
    fun listOf(result: Any?): List<Any?> = wrapResult(result)

    fun idOf(id: Int): List<Int> = kotlin.collections.listOf(id)
    fun idsOf(vararg ids: Int): List<Int> = ids.toList()
    fun anchorOf(view: View): List<View> = kotlin.collections.listOf(view)
    fun listOfViews(vararg views: View): List<View> = views.toList()
    fun getCenter(vararg views: View): List<View> = views.toList()

    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
    fun navController(fragment: Fragment): NavController = findNavController(fragment)

    fun scope(vm: ViewModel): CoroutineScope = vm.viewModelScope
    fun scopeOf(vm: ViewModel): CoroutineScope = vm.viewModelScope

    /** The saved index into ConfigKeys.languages; -1 means the app follows the system language. */
    fun getLanguageIndex(context: Context): Int =
        context.getSharedPreferences(LANGUAGE_PREFS, Context.MODE_PRIVATE).getInt(LANGUAGE_INDEX, -1)

    /** Saves [index] and makes its language (the system's for -1) ConfigKeys.currentLocale. */
    fun setLanguageIndex(context: Context, index: Int) {
        context.getSharedPreferences(LANGUAGE_PREFS, Context.MODE_PRIVATE).edit().putInt(LANGUAGE_INDEX, index).apply()
        ConfigKeys.currentLocale = localeAt(index)
    }

    /** Reads the saved index and sets ConfigKeys.currentLocale from it. */
    fun findLanguageIndex(context: Context): Int =
        getLanguageIndex(context).also { ConfigKeys.currentLocale = localeAt(it) }

    /** Index in ConfigKeys.languages of the current locale's language, 0 if it is not offered. */
    fun getCurrentLanguageIndex(context: Context): Int =
        ConfigKeys.languages.indexOfFirst { it.code == Config.languageTag(ConfigKeys.currentLocale) }.coerceAtLeast(0)

    private fun localeAt(index: Int): Locale = ConfigKeys.languages.getOrNull(index)?.locale ?: ConfigKeys.deviceLocale
}
