/*
 * Collects push messages from RateEvents and, for two event kinds, asks the view model for the
 * user list, then emits a label effect with the sender's username. invoke hands a new
 * DisconnectEventCollector to the flow, so each message passes through emit and handleMessage. The
 * chosen response lambda then gets the BaseResponse through collectNext. Both response lambdas
 * apply the same match and differ only in when they log and which view-model flow they read.
 */
package app.coroutines

import androidx.activity.m_2.x
import app.api.collectNext
import app.dao.AppPreferences
import app.location.RateEvents
import logging.DebugLog
import app.state.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import fenrato.locationtracker.gpstracker.familylocator.api.BaseResponse
import fenrato.locationtracker.gpstracker.familylocator.api.base.FcmMessage
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import fenrato.locationtracker.gpstracker.familylocator.mvi.vm.MainVm

class CollectDisconnectEventLambda(private val vm: MainVm) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The scope argument is unused, and this call suspends for as long as the flow keeps
        // emitting.
        RateEvents.publicEventFlow.collect(DisconnectEventCollector(vm))
    }

    class DisconnectEventCollector(private val vm: MainVm) :
        FlowCollector<FcmMessage> {
        override suspend fun emit(value: FcmMessage) {
            handleMessage(value)
        }

        private  suspend fun handleMessage(msg: FcmMessage) {
            DebugLog.log(x("ey1sLQtvCGwdYyFEMHMubyBuAWMERUBlC3RULWAtLQ==", "vVVBeyMZ"))
            // Event names are compared against decoded keys, so an event matching neither branch
            // is logged and then dropped without a request.
            when (msg.event) {
                x("H0MAX31JJkN6ThRFO1RmVwtUG18RRTRMK0MSVCNS", "dSl8iH9i") -> {
                    vm.sendBeLocatorsFlow().collectNext(
                        DisconnectValidResponseLambda(msg, vm)
                    )
                }
                x("H0MAX31JJkN6ThRFO1RmVwtUG18fTyhBNU9S", "ardty5PG")->{
                    vm.fetchLocatorsFlow().collectNext(
                        DisconnectLogResponseLambda(msg, vm)
                    )
                }
            }

        }

        class DisconnectValidResponseLambda(
            private val msg: FcmMessage,
            private val vm: MainVm
        ) :
            suspend (BaseResponse<List<UserInfo>>) -> Unit {
            override suspend operator fun invoke(resp:BaseResponse<List<UserInfo>>) {
                // Nothing is logged or emitted unless the response is valid and carries data.
                if (resp.isValid() && null != resp.data) {
                    val fromId = msg.fromUserId
                    val targetId = msg.targetUserId
                    DebugLog.log(x("ey1sLVktSWYKbzhVKmU_SSo9", "WxhLbpIF") + "$fromId" + x("dC05YUtnEHRgcz9yMWQ9", "WSNErLpH") + "$targetId" + x("ey0=", "eYKJ862J"))
                    // A user matches only when its userid equals the sender and the stored name
                    // key equals the target, so messages for another account show no label. For
                    // example, with userids 7 and 9, fromId 9 and a matching key, the second
                    // user's name is emitted.
                    resp.data?.find {
                        it.userid == fromId && AppPreferences.instance.getNameKey() == targetId
                    }?.let {
                        vm.emitEffect(Action.Label(it.username))
                    }
                }
            }
        }

        class DisconnectLogResponseLambda(
            private val msg: FcmMessage,
            private val vm: MainVm
        ) :
            suspend (BaseResponse<List<UserInfo>>) -> Unit {
            override suspend operator fun invoke(resp:BaseResponse<List<UserInfo>>) {
                val fromId = msg.fromUserId
                val targetId = msg.targetUserId
                // Unlike the valid-response lambda, this one logs the ids before the response is
                // checked.
                DebugLog.log(x("dC1gLQstWGZHbzdVC2VLSSY9", "nELuFCaq") + "$fromId" + x("ey01YRpnAXQtczByEGQ9", "xxkLxCME") + "$targetId" + x("ey0=", "FWCzJfip"))
                if (resp.isValid() && null != resp.data) {

                    resp.data?.find {
                        it.userid == fromId && AppPreferences.instance.getNameKey() == targetId
                    }?.let {
                        vm.emitEffect(Action.Label(it.username))
                    }
                }
            }
        }
    }

}
