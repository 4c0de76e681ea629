/*
 * States of the diagnostic process screen: scan running, failed, a finished scan status to
 * forward, or nothing to show.
 */
package my.beeline.android.syritro.features.diagnostic.ui

import my.beeline.android.syritro.features.diagnostic.model.SyriTroFullscanStatus

sealed class SyriTroProcessUIState {
    object Loading : SyriTroProcessUIState()

    object Error : SyriTroProcessUIState()

    data class Status(val status: SyriTroFullscanStatus) : SyriTroProcessUIState()

    object None : SyriTroProcessUIState()
}
