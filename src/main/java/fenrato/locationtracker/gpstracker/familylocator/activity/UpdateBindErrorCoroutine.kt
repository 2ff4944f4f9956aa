/*
 * Passes one fixed m_2.x message to the DebugActivity's preferences.logOnMainThread and does
 * nothing else.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import androidx.activity.m_2

suspend fun updateBindError(activity: DebugActivity) {
    activity.preferences.logOnMainThread(m_2.x(("sJv15v6wg7vp5fuav47o5cGjjK_H5oeCk6TL6MKl"), ("IiO4vzvQ")))
}
