package app.guide

import android.app.Activity
import app.location.AppLogger
import overlay.Cancelable
import overlay.TaskQueue

class GuideScreenState(
    activity: Activity,
    val host: AppLogger
) : GuideBuilderBase(activity) {
    var job: Cancelable? = null
    lateinit var session: TaskQueue
}
