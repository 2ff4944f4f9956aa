package app.referrer

import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.f_2

internal class InstallReferrerListener(referrerClient: h3.b_2, context: Context) :
    h3.c_2 {
    private val client: h3.a_2
    private val appContext: Context

    init {
        client = referrerClient
        appContext = context
    }

    override fun a(responseCode: Int) {
        when (responseCode) {
            0 -> try {
                val installReferrer: String =
                    (client.a().a as Bundle).getString("install_referrer") ?: ""
                f_2.d(appContext, installReferrer)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // close the referrer connection and unbind its service
        val clientImpl = client as h3.b_2
        clientImpl.a = 3
        if (clientImpl.d != null) {
            a7.e_2.p("Unbinding from service.")
            clientImpl.b.unbindService(clientImpl.d)
            clientImpl.d = null
        }
        clientImpl.c = null
    }

    override fun b() {

    }
}
