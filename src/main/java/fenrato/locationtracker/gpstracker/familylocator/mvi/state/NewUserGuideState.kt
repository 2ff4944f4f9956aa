/*
 * Holds two mutable flags: isUpdatingName has no default and must be passed, while shouldShowGuide
 * starts false.
 */
package fenrato.locationtracker.gpstracker.familylocator.mvi.state

import base.BaseState
import java.io.Serializable

data class NewUserGuideState constructor(
    var isUpdatingName: Boolean,
    var shouldShowGuide: Boolean = false
) : BaseState(), Serializable
