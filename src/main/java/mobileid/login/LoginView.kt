package mobileid.login

import agnostic.AgnosticAction
import agnostic.JoinBeeline
import app.design.component.VersionDescription
import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext
import kotlinx.collections.immutable.ImmutableList
/**
 * Contract between the login screen logic and its renderer; rendering itself comes from
 * SlotContentRenderer.
 */
interface LoginView : SlotContentRenderer {

    fun showLoading()

    fun showPurchaseDialog()

    fun setLoading(value: Boolean)

    fun showStep(step: Int)

    fun setAgreementChecked(value: Boolean)

    fun close()

    fun openBeeline()

    fun updateLocalization(action: AgnosticAction, isSuspended: Boolean)

    // The home-internet button of the login screen (LoginContentBody binds it by this name).
    fun onHomeInternetClick()

    // A join action of the login screen by its index (LoginContentBody binds it by this name).
    fun onActionClick(index: Int)

    // The environment row of the login screen (LoginContentBody binds it by this name).
    fun onSelectorClick()

    // The second agreement checkbox of the login screen (LoginContentBody binds it by this name).
    fun onSecondAgreementClick(value: Boolean)

    fun interface ViewModelFactory {

        // Builds the view model for one component context; the fragment gets this factory by
        // injection.
        fun create(context: ComponentContext): LoginView
    }

    /**
     * Snapshot of everything the login screen renders; the loading flag defaults to false.
     */
    data class State(
        val version: VersionDescription,
        val isEnvironmentSelectAvailable: Boolean,
        val collectOldPurchaseFlow: Any? = null,
        val isLoading: Boolean = false,
        val localizationText: LocalizationText,
        val targetEnvironment: String,
        val joinBeelineActions: ImmutableList<JoinBeeline>,
        val joinBeelineTitle: String,
        val isFirstAgreementChecked: Boolean,
        val isSecondAgreementChecked: Boolean,
    ) {
        /**
         * All user-visible strings for the screen, grouped so one localization update replaces
         * them together.
         */
        data class LocalizationText(
            val accountLogin: String,
            val mobileNumberLogin: String,
            val joinMyBeeline: String,
            val joinMyBeelineFttb: String,
            val joinObteTec: String,
            val startScreenText: String,
            val homeInternetActivate: String,
            val routerNumberRegister: String,
            val simCardAnotherDevice: String,
            val purchaseTitle: String,
            val addButton: String,
            val cancelButton: String,
        )
    }
}
