/*
 * Completion listener whose type picks the action: 0 forwards the payload Intent to
 * LocationRepository, and any other value saves the task's token and passes it to the optional
 * callback.
 */
package push

import android.content.Intent
import androidx.activity.m_2
import app.dao.AppPreferences
import logging.DebugLog

class TaskCompleteHandler(
	val payload: Any?,
	val type: Int,
) : k7.c_2 {
	override fun onComplete(task: k7.g_2) {
		when (type) {
			0 -> LocationRepository.complete(payload as Intent)
			else -> {
				val callback = payload as ((String) -> Unit)?
				val token = if (task.q()) (task.m() as String?) ?: "" else ""
				AppPreferences.instance.pathKey = token
				DebugLog.tag(m_2.x("EGMsSA1sFGVy", "IMNEbYP1")).log(
					m_2.x("LHApYU1lIW9eZTQ6IA==", "fRZqZn59") + token
				)
				callback?.invoke(token)
			}
		}
	}
}
