/*
 * One shared date formatter with the US locale, used by every caller.
 */
package app.avatar

import androidx.activity.m_2
import java.text.SimpleDateFormat
import java.util.Locale

val dateFormat = SimpleDateFormat(m_2.x("",""), Locale.US)
