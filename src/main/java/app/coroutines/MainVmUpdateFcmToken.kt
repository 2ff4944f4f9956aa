package app.coroutines

class MainVmUpdateFcmToken {
    object UpdateFcmTokenErrorHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            //ignore
        }
    }
}
