package app.coroutines

import app.model.Result2
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MainVm

class ErrorDialogCloseCoroutine(
    private val vm: MainVm,
    private val event: Result2.Success
) {
    suspend operator fun invoke() {
        vm.intentChannel.emit(event.data)
    }
}
