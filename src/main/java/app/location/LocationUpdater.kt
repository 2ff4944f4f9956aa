package app.location

import android.app.Application
import android.content.Context
import androidx.activity.m_2
import maps.LocationSource

class LocationUpdater(
    application: Application,
    private val logger: Logger2,
    private val locationCache: LocationStore,
) : LocationSource {

    private val context: Context = application

    private var listener: LocationSource.Listener? = null

    private val provider by lazy {
        AlertDialogBuilder(context, false, m_2.x("", ""), logger, locationCache)
    }

    override fun start(listener: LocationSource.Listener) {
        this.listener = listener
        provider.start()

        provider.onLocationCleared = {
            locationCache.location?.let {
                this.listener?.onLocationChanged(it)
            }
        }
    }

    override fun deactivate() {
        provider.stop()
        listener = null
    }
}
