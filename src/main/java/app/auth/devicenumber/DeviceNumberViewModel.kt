/*
 * Holds the device number screen's state and exposes each field of it as its own flow.
 * createInitialState builds the first state from two translated strings, a contact number state
 * that is not requested, the SEARCH button mode and no validation error. Each nested flow class
 * collects the inherited stateFlow and re-emits one field of every state it receives. The public
 * properties wrap these flows in distinctUntilChanged, so observers hear only when that field
 * changes. Each of these flows is cold, so every collector starts its own collection of stateFlow.
 */
package app.auth.devicenumber

import my.beeline.hub.data.repository.core.auth.AuthRepository
import app.lifecycle3.BaseViewModel
import app.network4.ApiErrorMapper
import auth.otp.OtpInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import localization.Translator
import navigation4.Router
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * ViewModel of the FWA device number screen
 */
class DeviceNumberViewModel(
        internal val router: Router,
        apiErrorMapper: ApiErrorMapper,
        internal val resources: Translator,
        internal val authRepository: AuthRepository,
        internal val interactor: OtpInteractor,
) : BaseViewModel<DeviceNumberState>() {
    /**
     * @return initial State
     */
    override fun createInitialState(): DeviceNumberState {
        // The strings are translated once here and stored in the state, so TitleFlow and
        // SubtitleFlow emit these stored values rather than translating again.
        val titleString = resources.translate("fwa_auth_title_1")
        val subtitle = resources.translate("fwa_auth_subtitle_1")

        // The contact number state starts not requested, and the device number starts empty, so
        // nothing is shown as entered.
        val contactNumberState = ContactNumberState(false)
        // Because validationError is null here, the first value from error is null, and SEARCH is
        // the first value from mode.
        return DeviceNumberState(title = titleString,
                subtitle = subtitle,
                contactNumberState = contactNumberState,
                deviceNumber = "",
                continueButtonState = SearchState.SEARCH,
                validationError = null
        )
    }

    /**
     * Title of the screen
     */
    val title = TitleFlow(stateFlow).distinctUntilChanged()

    /**
     * Subtitle of the screen
     */
    val subtitle = SubtitleFlow(stateFlow).distinctUntilChanged()

    /**
     * State of the contact number
     */
    val searchState = SearchStateFlow(stateFlow).distinctUntilChanged()

    /**
     * State of the continue button
     */
    val mode = ModeFlow(stateFlow).distinctUntilChanged()

    /**
     * Validation error of the entered number
     */
    val error = ErrorFlow(stateFlow).distinctUntilChanged()

    /**
     * Emits the deviceNumber field, so a new value reaches observers only when the entered number
     * text differs from the last one.
     */
    val phoneNumber = PhoneNumberFlow(stateFlow).distinctUntilChanged()

    /**
     * Maps the state of the viewModel to its [SearchState]
     */
    class ModeFlow(
            private val upstream: Flow<DeviceNumberState>
    ) : Flow<SearchState> {
        // Each call to collect starts a fresh collection of upstream and suspends until that
        // collection ends; no value is cached between collectors.
        override suspend fun collect(collector: FlowCollector<SearchState>) {
            upstream.collect(object : FlowCollector<DeviceNumberState> {
                override suspend fun emit(value: DeviceNumberState) {
                    // Only continueButtonState is forwarded, so two states that differ elsewhere
                    // but both hold SEARCH yield one emission from mode after
                    // distinctUntilChanged.
                    collector.emit(value.continueButtonState)
                }
            })
        }
    }

    /**
     * Maps the state of the viewModel to its title
     */
    class TitleFlow(
            private val upstream: Flow<DeviceNumberState>
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(object : FlowCollector<DeviceNumberState> {
                override suspend fun emit(value: DeviceNumberState) {
                    collector.emit(value.title)
                }
            })
        }
    }

    /**
     * Maps the state of the viewModel to its subtitle
     */
    class SubtitleFlow(
            private val upstream: Flow<DeviceNumberState>
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(object : FlowCollector<DeviceNumberState> {
                override suspend fun emit(value: DeviceNumberState) {
                    collector.emit(value.subtitle)
                }
            })
        }
    }

    /**
     * Forwards the nullable validationError, so a change from a message back to null is emitted as
     * well.
     */
    class ErrorFlow(
            private val upstream: Flow<DeviceNumberState>
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            upstream.collect(object : FlowCollector<DeviceNumberState> {
                override suspend fun emit(value: DeviceNumberState) {
                    collector.emit(value.validationError)
                }
            })
        }
    }

    /**
     * Emits the ContactNumberState field, not a SearchState; ModeFlow is the flow that carries the
     * SearchState.
     */
    class SearchStateFlow(
            private val upstream: Flow<DeviceNumberState>
    ) : Flow<ContactNumberState> {
        override suspend fun collect(collector: FlowCollector<ContactNumberState>) {
            upstream.collect(object : FlowCollector<DeviceNumberState> {
                override suspend fun emit(value: DeviceNumberState) {
                    collector.emit(value.contactNumberState)
                }
            })
        }
    }

    class PhoneNumberFlow(
            private val upstream: Flow<DeviceNumberState>
    ) : Flow<String> {
        /**
         * Follows the same pattern as the other nested flows: every upstream state emits its
         * deviceNumber, and only the wrapping property drops repeats.
         */
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(object : FlowCollector<DeviceNumberState> {
                override suspend fun emit(value: DeviceNumberState) {
                    collector.emit(value.deviceNumber)
                }
            })
        }
    }
}
