/*
 * Reads the install referrer once the Play Install Referrer connection is set up and passes the
 * string to f_2.d. Only response code 0, the library's OK code, leads to a read. A null referrer
 * is passed as an empty string, and a failed read is printed and ignored.
 */
package app.referrer

import android.content.Context
import androidx.navigation.fragment.f_2
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

internal class InstallReferrerListener(referrerClient: InstallReferrerClient, context: Context) :
    InstallReferrerStateListener {
    private val client: InstallReferrerClient
    private val appContext: Context

    init {
        client = referrerClient
        appContext = context
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // The connection is ended after every response code, successful or not.
        when (responseCode) {
            0 -> try {
                val installReferrer: String =
                    client.installReferrer.installReferrer ?: ""
                f_2.d(appContext, installReferrer)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // close the referrer connection and unbind its service
        client.endConnection()
    }

    /**
     * Nothing happens on disconnect, and no reconnect is attempted.
     */
    override fun onInstallReferrerServiceDisconnected() {

    }
}
