package interceptor

import android.app.Application
import dagger.hilt.android.EntryPointAccessors
import app.location.LogUtils
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/** Writes the requests that fail on the network to the app's log file, then lets the failure go on. */
class NetworkInterceptor(private val appContext: Application) : Interceptor {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NetworkEntryPoint {
        fun getLogger(): LogUtils
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            return chain.proceed(request)
        } catch (e: IOException) {
            EntryPointAccessors.fromApplication(appContext, NetworkEntryPoint::class.java).getLogger()
                .logToFile("${request.url}," + e.javaClass.name + "," + e.message)
            throw e
        }
    }
}
