package app.location

import android.app.Application
import android.content.Context
import androidx.activity.m_2
import com.google.android.gms.maps.LocationSource

class LocationUpdater(
    application: Application,
    private val logger: Logger2,
    private val locationCache: LocationStore,
) : LocationSource {

    val context: Context = application

    private var listener: LocationSource.OnLocationChangedListener? = null

    val provider = lazy {
        LocationClient(context, false, m_2.x("", ""), logger, locationCache)
    }

    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        this.listener = listener
        provider.value.start()

        provider.value.onLocationCleared = {
            locationCache.location?.let {
                this.listener?.onLocationChanged(it)
            }
        }
    }

    override fun deactivate() {
        provider.value.stop()
        listener = null
    }
}
