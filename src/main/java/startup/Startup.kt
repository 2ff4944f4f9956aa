package startup

import android.content.Context
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.AppInitializer

object Startup {
    /** Runs the androidx.startup initializer that InitializationProvider would run: ProcessLifecycleOwner's. */
    @JvmStatic
    fun initialize(context: Context) {
        AppInitializer.getInstance(context).initializeComponent(ProcessLifecycleInitializer::class.java)
    }
}
