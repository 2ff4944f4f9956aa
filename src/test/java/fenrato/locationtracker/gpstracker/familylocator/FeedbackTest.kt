package fenrato.locationtracker.gpstracker.familylocator

import android.widget.EditText
import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import stubhost.AppProcessShadow
import stubhost.SignedPackageShadow
import stubhost.StartProgram
import stubserver.ReplacementServer
import java.util.concurrent.TimeUnit

/** Feedback from the main screen: typed text goes out in a mail intent; blank text sends nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppProcessShadow::class, SignedPackageShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class FeedbackTest {
    private lateinit var server: ReplacementServer
    private lateinit var main: MainActivity

    @Before
    fun openFeedback() {
        server = ReplacementServer.startForApp()
        AppPreferences.clear()
        AppPreferences.userId = server.addUser("Ann", "token-ann").userid
        main = StartProgram.launch(1) as MainActivity
        main.navController.navigate(R.id.mainToFeedback)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        while (shadowOf(main).nextStartedActivityForResult != null) Unit // the location permission prompt
    }

    @After
    fun stopServer() = server.stop()

    private fun send(text: String) {
        main.findViewById<EditText>(R.id.etFeedback).setText(text)
        main.findViewById<android.view.View>(R.id.btnSend).performClick()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }

    @Test
    fun typed_feedback_goes_out_in_a_mail_intent_and_blank_feedback_does_not() {
        send("   ")
        assertNull(shadowOf(main).nextStartedActivityForResult)
        send("The map is slow")
        val extras = shadowOf(main).nextStartedActivityForResult.intent.extras!!
        assertTrue(extras.keySet().any { extras.get(it).toString().contains("The map is slow") })
    }
}
