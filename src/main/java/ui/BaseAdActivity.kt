package ui

import android.os.Bundle
import base.BaseActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import fenrato.locationtracker.gpstracker.familylocator.activity.GuideAdActivity
import fenrato.locationtracker.gpstracker.familylocator.activity.GuideAdActivityInjector

/**
 * The other version's base of its ad screen: a [BaseActivity] with a step before the views are set up, injected once
 * when its context is available, as Hilt's base of [GuideAdActivity] does.
 */
abstract class BaseAdActivity : BaseActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener {
            (generatedComponent() as GuideAdActivityInjector).injectGuideAdActivity(this as GuideAdActivity)
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    open fun onBeforeSetup(savedInstanceState: Bundle?) {
    }

    abstract fun logEvent(s: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        onBeforeSetup(savedInstanceState)
        super.onCreate(savedInstanceState)
    }
}
