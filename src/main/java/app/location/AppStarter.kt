package app.location

import android.app.Application
import android.content.Context
import common.SizedStore
import coroutines.AppDispatchers
import coroutines.CoroutineScopes
import javax.inject.Inject

class AppStarter @Inject constructor(
    application: Application,
    logger: LogUtils,
    locationTimer: LocationTimer,
    placeholder: Placeholder
) {
    val context: Context = application

    init {
        SizedStore(8)
        CoroutineScopes.create(AppDispatchers.Default)
    }
}
