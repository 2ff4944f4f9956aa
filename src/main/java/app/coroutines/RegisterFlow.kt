/*
 * Registers a user. It builds a random four-pick key from a fixed list and stores it as the host
 * key in preferences. It then sends the key, the device name and the email to the API and returns
 * the API's result. The vm is used only for its device info.
 */
package app.coroutines

import androidx.activity.m_2
import app.api.ApiService
import app.dao.AppPreferences
import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm

class RegisterFlow(val vm: NewUserGuideVm, val email: String) {

    /**
     * The list has fourteen entries, and picks may repeat. If all entries differ, four picks give
     * 14^4 = 38,416 ordered keys.
     */
    private val lettans = arrayListOf(
        m_2.x(
            "YQ==",
            "q5q08OgP"
        ),
        m_2.x(
            "Yg==",
            "sxz8gYVD"
        ),
        m_2.x(
            "Yw==",
            "4BYdHipk"
        ),
        m_2.x(
            "ZA==",
            "OnM6bQRU"
        ),
        m_2.x(
            "ZQ==",
            "ZSz00WId"
        ),
        m_2.x(
            "Zg==",
            "Icg2J0Cd"
        ),
        m_2.x(
            "Zw==",
            "XsWMwVRX"
        ),
        m_2.x(
            "aA==",
            "iPAbBFGt"
        ),
        m_2.x(
            "aQ==",
            "xMwuHr95"
        ),
        m_2.x(
            "ag==",
            "VtXyVslD"
        ),
        m_2.x(
            "aw==",
            "euiM4ekx"
        ),
        m_2.x(
            "bA==",
            "nMEllhtu"
        ),
        m_2.x(
            "bQ==",
            "Qdj6zX0e"
        ),
        m_2.x(
            "bg==",
            "EIEx8mbu"
        )
    )

    suspend operator fun invoke(api: ApiService, load: Boolean): Any? {
        // Host key made of four random picks from the list
        val sb = StringBuffer()
        // SecureRandom is wrapped as a Kotlin Random so that lettans.random can draw from it.
        val random = SecureRandom().asKotlinRandom()
        repeat(4) {
            sb.append(lettans.random(random))
        }
        // The key is saved before the request, so it stays stored even if registerUser throws.
        AppPreferences.instance.setHostKey(sb.toString())
        return api.registerUser(sb.toString(), vm.deviceInfo.getDeviceName(), email)
    }

}
