package ui

import base.BaseActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import fenrato.locationtracker.gpstracker.familylocator.activity.HowToUseActivity
import fenrato.locationtracker.gpstracker.familylocator.activity.HowToUseActivityInjector

/** The other version's base of its tabbed how-to screen: a [BaseActivity] injected once its context is available. */
abstract class BaseTabActivity : BaseActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener {
            (generatedComponent() as HowToUseActivityInjector).injectHowToUseActivity(this as HowToUseActivity)
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
