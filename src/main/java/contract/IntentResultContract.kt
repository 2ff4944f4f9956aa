/*
 * Hands a caller-built Intent straight through for launching, then wraps the returned result code
 * and Intent in an ActivityResult.
 */
package contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

class IntentResultContract : ResultContract<Intent, ActivityResult>() {
	override fun createIntent(context: ComponentActivity, input: Any?): Intent {
		return input as Intent
	}

	override fun parseResult(intent: Intent?, resultCode: Int): Any? {
		return ActivityResult(resultCode, intent)
	}
}
