/*
 * Listens to each phone number the view model emits. When the cooldown allows, it resends a
 * one-time code, then opens SMS confirmation if the state already holds a contact number.
 */
package app.auth.devicenumber

import app.auth4.SmsConfirmScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger

fun CoroutineScope.auth(viewModel: DeviceNumberViewModel) {
    launch {
        try {
            // An exception from any step ends the whole collection and is only logged, so later
            // numbers are not handled.
            viewModel.phoneNumber.collect { number ->
                val last = viewModel.interactor.getCooldownSeconds(number)
                // The stored value is used as a millisecond timestamp: stored 1_000_000 and now
                // 1_130_000 give 130_000, which is past the 120_000 limit.
                val elapsed = System.currentTimeMillis() - last
                val isTimeUp = elapsed >= 2 * 60 * 1000

                // A new code is sent after two minutes or when the stored time is not in the past
                if (isTimeUp || elapsed <= 0) {
                    viewModel.interactor.sendOtpContactNumAuth(number)
                }

                val state: DeviceNumberState = viewModel.currentState() as DeviceNumberState
                val contactNumber = state.contactNumberState.value
                if (!contactNumber.isNullOrEmpty()) {
                    viewModel.router.navigateTo(
                        SmsConfirmScreen(
                            number,
                            contactNumber
                        )
                    )
                }
            }
        } catch (e: Throwable) {
            AppLogger.instance.e(e)
        }
    }
}
