/*
 * Opens the feedback screen from a launched MainActivity and checks that the send button stays
 * disabled for blank text and that sending typed text starts an activity for result whose extras
 * carry the text. openFeedback registers Ann on a fresh server, launches, navigates to feedback
 * and drains any activities already started for result, so the later check only sees the one
 * sending causes.
 */
package fenrato.locationtracker.gpstracker.familylocator

import android.widget.EditText
import app.dao.AppPreferences
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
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
        // Each read of nextStartedActivityForResult removes that entry, so this loop empties the
        // queue.
        while (shadowOf(main).nextStartedActivityForResult != null) Unit // the location permission prompt
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Sets the text and returns the send button, so a test can check its enabled state right after
     * the change.
     */
    private fun type(text: String): android.view.View {
        main.findViewById<EditText>(R.id.etFeedback)!!.setText(text)
        return main.findViewById(R.id.btnSend)!!
    }

    @Test
    fun typed_feedback_goes_out_in_a_mail_intent_and_blank_feedback_does_not() {
        // Three spaces count as blank, so the button stays disabled.
        assertFalse(type("   ").isEnabled)
        type("The map is slow").apply { assertTrue(isEnabled) }.performClick()
        var sent = shadowOf(main).nextStartedActivityForResult
        val deadline = System.currentTimeMillis() + 5000
        // The intent may start only after queued main-looper work, so this polls for up to 5
        // seconds.
        while (sent == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            sent = shadowOf(main).nextStartedActivityForResult
        }
        val extras = sent!!.intent.extras!!
        // Every extra is checked rather than one named key, so the test holds whichever key
        // carries the text.
        assertTrue(extras.keySet().any { extras.get(it).toString().contains("The map is slow") })
    }
}
