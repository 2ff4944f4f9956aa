package app.coroutines

import app.dao.AppPreferences
import app.dao.FeatureFlags
import app.model.Message2
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.NewUserGuideVm

class UpdateUserNameCoroutine(
    private val vm: NewUserGuideVm,
    private val onDone: () -> Unit,
) {
    suspend operator fun invoke() {
        vm.stateFlow.value.let {
            vm.setState(it.copy(isUpdatingName = true))
        }

        val isNameEmpty = AppPreferences.instance.getNameKey().isEmpty()
        if (isNameEmpty || FeatureFlags.instance.isRegisterNewUser()) {
            // Wait for a running registration, otherwise start a new one
            if(vm.registerJob?.isActive == true) {
                vm.registerJob?.invokeOnCompletion {
                    proceed()
                }
            } else {
                vm.register {
                    proceed()
                }
            }
        } else {
            onDone()
        }
    }

    private fun proceed() {
        val isNameEmpty = AppPreferences.instance.getNameKey().isEmpty()
        if (isNameEmpty || FeatureFlags.instance.isRegisterNewUser()) {
            vm.emitEffect(Message2.Code(vm.registerStep))
        } else {
            onDone()
        }
    }
}
