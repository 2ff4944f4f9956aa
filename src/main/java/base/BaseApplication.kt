/*
 * Application base that limits setup to the main process: onCreate and onConfigurationChanged
 * return early unless isMainProcess matches the process name read from /proc. In the main process,
 * onCreate assigns the application to m_2.e, registers an ActivityLifecycleListener and runs
 * initLanguages. initLanguages fills ConfigKeys.languages from an assets properties file when the
 * list is empty. Both it and onConfigurationChanged write ConfigKeys.currentLocale into the
 * resource configuration, and getResources reapplies that locale on every call.
 */
package base

import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.activity.m_2
import app.util.ViewUtils
import lifecycle.ActivityLifecycleListener
import config.Config
import config.ConfigKeys
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Locale
import java.util.Properties

/**
 * 所有继承 Application 的基类
 */
abstract class BaseApplication : Application() {

    /**
     * Each read calls onPreInit and reads the process name again; nothing is cached.
     */
    val isMainProcess: Boolean
        get() {
            onPreInit()
            // 从 /proc/<pid>/cmdline 读取当前进程名
            val processName = try {
                val file = File("/proc/" + android.os.Process.myPid() + "/cmdline")
                val mBufferedReader = BufferedReader(FileReader(file))
                // A null line or an I/O error goes to the catch, giving an empty name, so the
                // check below yields false.
                val line: String = mBufferedReader.readLine()
                // Trimming characters up to ' ' strips the trailing NUL bytes that /proc cmdline
                // pads with, as well as spaces.
                val name = line.trim { it <= ' ' }
                mBufferedReader.close()
                name
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // Any name other than this fixed one counts as a secondary process.
            return "fenrato.locationtracker.gpstracker.familylocator" == processName

        }

    abstract fun onPreInit()

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!isMainProcess) {
            return
        }
        val languageIdx: Int = ViewUtils.findLanguageIndex(this)
        // An index of -1 means the app follows the system language; otherwise the stored choice is
        // kept and the new configuration's locale is ignored.
        if (languageIdx == -1) {
            // System multi-language Mode
            val newLocale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                newConfig.locales.get(0)
            } else {
                newConfig.locale
            }
            ConfigKeys.currentLocale = newLocale
            try {
                val c = resources.configuration
                c.setLocale(ConfigKeys.currentLocale)
                applicationContext.createConfigurationContext(c)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onCreate() {
        super.onCreate()



        if(!isMainProcess){
            return
        }

        // Assigned before initLanguages, which gets its context from m_2.A().
        m_2.e = this

        registerActivityLifecycleCallbacks(ActivityLifecycleListener())

        initLanguages()

    }

    open fun initLanguages() {
        val defaultConfig = ConfigKeys.defaultConfig
        val context = m_2.A()
        val languages = ConfigKeys.languages
        // An already filled list skips the file; otherwise a languages value such as "en, fr"
        // yields codes en and fr.
        if (languages.isEmpty()) {

            val properties = Properties()
            var language: String? = null
            try {
                properties.load(context.assets.open("app_languages.properties"))
                language = properties.getProperty("languages")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (language.isNullOrEmpty()) {
                // A missing file, a missing key or an empty value all end here and stop startup.
                throw RuntimeException("Please create \"app_languages.properties\" file in Assets")
            }
            languages.clear()
            // Splits on commas, drops trailing empty pieces, then trims each piece: "en, fr,"
            // gives [en, fr].
            val codes = language.split(",".toRegex()).dropLastWhile { it.isEmpty() }.map { it.trim() }

            // Each code must equal the code of a ConfigKeys.configs entry. The first unknown code
            // throws before addAll runs, so nothing is added.
            languages.addAll(
                codes.map { code ->
                    ConfigKeys.configs.firstOrNull { it.code == code } ?: throw RuntimeException(
                        "language "
                                + code
                                + " config error, please check your config file."
                    )
                }
            )
        }

        ViewUtils.findLanguageIndex(this)
        try {
            val c = resources.configuration
            c.setLocale(ConfigKeys.currentLocale)
            applicationContext.createConfigurationContext(c)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on every resource lookup and applies ConfigKeys.currentLocale to the returned
     * Resources.
     */
    final override fun getResources(): Resources {
        val res: Resources = super.getResources()
        Config.updateResources(res, ConfigKeys.currentLocale)
        return res
    }
}
