/*
 * Implements the contact-details screen on top of a ContactViewModel kept in the instance keeper,
 * so the phone and name fields survive re-creation of the component. The view's edits go straight
 * into the view model's mutable states, and state is the view model's uiState. Opening the screen,
 * going back and submitting each report an analytics event. submit launches OnNextClickCoroutine
 * in the view model's scope only when the entered fields pass its checks.
 */
package phone.mask

import app.analytics8.Event
import app.collections3.AnalyticsParams
import app.contacts.ui.ContactViewModel
import app.contacts.ui.OnNextClickCoroutine
import app.dispatch.ActionCallback
import app.feature.tariff.PopStackReference
import app.screens3.ScreenNavigator
import com.arkivanov.decompose.ComponentContext
import coroutines.launch
import di.KoinComponent
import kotlinx.coroutines.flow.StateFlow
import localization.Translator
import java.util.regex.Pattern

class DefaultContactDetailsComponent(
    componentContext: ComponentContext,
    private val analyticsReporter: ScreenNavigator,
    private val localizationManager: Translator,
    onResult: ActionCallback,
    private val onBack: PopStackReference,
    city: String,
    street: String,
    house: String,
    apartment: String,
    fromSlider: Boolean,
) : ContactComponent,
    ComponentContext by componentContext, KoinComponent {

    // Reuses the retained view model, or creates and retains a new one.
    private val store: ContactViewModel =
        instanceKeeper.get(ContactViewModel::class) as ContactViewModel?
            ?: ContactViewModel(
                localizationManager = localizationManager,
                api = getKoin().get(),
                prefs = getKoin().get(),
                onResult = onResult,
                city = city,
                street = street,
                house = house,
                apartment = apartment,
                fromSlider = fromSlider
            ).also { instanceKeeper.put(ContactViewModel::class, it) }

    override val state: StateFlow<ContactComponent.State> = store.uiState

    init {
        analyticsReporter.report(
            Event(analyticsId = "ContactDetailsPage", AnalyticsParams.defaultPayload)
        )
    }

    override fun goBack(): Unit {
        analyticsReporter.report(
            Event(analyticsId = "BackArrowConnectionCheck", AnalyticsParams.defaultPayload)
        )
        this.onBack.invoke()
    }

    override fun setPhone(number: String) {
        // Input longer than 10 characters is ignored and the previous value stays, so an
        // 11-character string never replaces the phone.
        if (number.length <= 10) {
            store.phoneState.value = number
        }
    }

    override fun getPhone(): String {
        return store.phoneState.value
    }

    override fun getName(): String {
        return store.fullnameState.value
    }

    override fun submit() {
        analyticsReporter.report(
            Event(analyticsId = "SubmitApplication", AnalyticsParams.defaultPayload)
        )
        // Removes +7, then any dashes, pluses, parentheses and spaces; for example
        // "+7(900)123-45-67" becomes "9001234567", which is 10 characters and passes the check
        // below.
        val num = store.phoneState.value.replace("+7", "")
        val regex = Pattern.compile("[-+( )]")
        val patientNoDashes: String = regex.matcher(num).replaceAll("")
        // If the stripped phone is not exactly 10 characters or the name is empty, nothing is
        // launched, although the SubmitApplication event above has already been sent.
        if (store.phoneState.value.isNotEmpty() && patientNoDashes.length == 10 && store.fullnameState.value.isNotEmpty()) {
            store.viewModelScope.launch(
                block = OnNextClickCoroutine(this.store, null)
            )
        }
    }

    override fun setName(name: String) {
        store.fullnameState.value = name
    }
}
