package esim2

import my.beeline.hub.data.models.selfservice.MessageScreen

/**
 * Runs when the eSIM download reports result code 0 (activated): tells the screen, through the
 * view model's message flow, that the eSIM is active, titled with the screen's "activated" text.
 * The emit suspends until the component's message collector takes it.
 */
suspend fun EsimActivateListenerCoroutine(viewModel: ActivateEsimViewModel) {
    val localization = viewModel.screenState.value.localization
    viewModel.cityStateStore.emit(
        MessageScreen(
            title = localization.title,
            success = true,
            showMsgScreen = true
        )
    )
}
