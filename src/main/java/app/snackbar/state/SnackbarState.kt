/*
 * Models the state as idle, failed with a domain exception, or loaded with stations and a
 * register-button flag.
 */
package app.snackbar.state

import app.model2.RadioStation
import kz.brivarix.hitter_domain.HitterException

sealed interface SnackbarState {

    object Idle : SnackbarState

    data class Error(val throwable: HitterException) : SnackbarState

    data class Content(
        val items: List<RadioStation>,
        val showCallToActionRegisterButton: Boolean,
    ) : SnackbarState
}
