package app.location

import android.app.Activity

class ActivityHolder(
    val activity: Activity
)
