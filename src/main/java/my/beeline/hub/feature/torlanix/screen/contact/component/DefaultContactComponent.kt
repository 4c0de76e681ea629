/*
 * Connects the contact screen to a view model held in the instance keeper, reporting an analytics
 * event on creation and on back and continue presses. Because getOrCreate reuses an existing view
 * model, the address values and onNext passed when it was first built are the ones it keeps. Later
 * constructions of this component reuse that view model.
 */
package my.beeline.hub.feature.torlanix.screen.contact.component

import androidx.compose.runtime.Stable
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.feature.torlanix.screen.contact.ContactViewModel
import my.beeline.hub.localization.LocalizationManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@Stable
class DefaultContactComponent(
    private val componentContext: ComponentContext,
    private val analyticsReporter: AnalyticsReporter,
    private val localizationManager: LocalizationManager,
    private val onNext: (Boolean) -> Unit,
    private val onBack: () -> Unit,
    city: String,
    street: String,
    house: String,
    appartment: String,
) : ComponentContext by componentContext, ContactComponent, KoinComponent {

    // Network api and preferences are resolved through Koin
    private val viewModel = instanceKeeper.getOrCreate<ContactViewModel> {
        ContactViewModel(localizationManager, onNext, get(), get(), city, street, house, appartment)
    }

    override val state: StateFlow<ContactComponent.State> = viewModel.state

    /**
     * Read from the view model on every access, so callers see the latest text rather than a
     * snapshot taken at construction.
     */
    override val fullnameField: String
        get() = viewModel.fullNameField.value

    override val phoneField: String
        get() = viewModel.phoneField.value

    init {
        // Reported once per component instance, even when the view model is reused.
        analyticsReporter.reportEvent(Event("ContactDetailsPage"))
    }

    override fun onBackClick() {
        analyticsReporter.reportEvent(Event("BackArrowConnectionCheck"))
        onBack()
    }

    /**
     * The event is reported before the view model handles the press, whether or not the submission
     * then goes ahead.
     */
    override fun onContinueClick() {
        analyticsReporter.reportEvent(Event("SubmitApplication"))
        viewModel.onNextClick()
    }

    override fun onFullnameChange(text: String) {
        viewModel.onFullnameChange(text)
    }

    override fun onPhoneChange(text: String) {
        viewModel.onPhoneChange(text)
    }
}
