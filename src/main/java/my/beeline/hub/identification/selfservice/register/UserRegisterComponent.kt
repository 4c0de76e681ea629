/*
 * Declares the contract for a user registration screen that renders into a slot. Its State holds a
 * loading flag, the IdData being entered, an optional incorrect-IIN value, the smart-SIM flag, the
 * action string and every display text. The methods are user actions that the implementation
 * either handles itself or passes to outside callbacks. The Factory builds the implementation from
 * those callbacks.
 */
package my.beeline.hub.identification.selfservice.register

import com.arkivanov.decompose.ComponentContext
import app.identification.DateErrorLocalization
import my.beeline.selfservice.data.IdData
import app.ui.contract.SlotContentRenderer

interface UserRegisterComponent : SlotContentRenderer {
    /**
     * The implementation writes isSmartSim and action from its constructor arguments, and
     * incorrectIIN is nullable, so it can stay unset.
     */
    data class State(

        val isLoading: Boolean,
        val data: IdData,
        val incorrectIIN: String?,
        val isSmartSim: Boolean,
        val action: String,
        val localization: Localization
    ){

        /**
         * All screen texts arrive as ready strings, and the date validation messages are grouped
         * separately in DateErrorLocalization.
         */
        data class Localization(
            val gender: String,
            val idCardOrPassport: String,
            val foreignPassport: String,
            val male: String,
            val female: String,
            val docType: String,
            val cancel: String,
            val numberWillRegister: String,
            val continueText: String,
            val cancelProcess: String,
            val cancelAndGoBack: String,
            val stayPage: String,
            val dataEntry: String,
            val processingApproval: String,
            val approvalLink: String,
            val iin: String,
            val confirm: String,
            val blankErrorMessage: String,
            val lessDateErrorMessage: String,
            val greaterDateErrorMessage: String,
            val idNumber: String,
            val issueDate: String,
            val issuer: String,
            val lastName: String,
            val firstName: String,
            val middleName: String,
            val birthDate: String,
            val confirmData: String,
            val passport: String,
            val dateErrorLocalization: DateErrorLocalization
        )
    }

    fun onBackClicked()

    fun finishProcess()

    /**
     * In the implementation this starts an asynchronous load, so the call returns before any
     * result reaches State.
     */
    fun submitIin(iin: String)

    fun onIdDataClicked(idData: IdData)

    fun openPrivacyUrl()

    fun subscribe()

    interface Factory {
        // Returns the concrete UserRegisterComponentImpl rather than the interface, so callers in
        // this module can reach its internal store and onNextPage.
        fun create(
            action: String,
            componentContext: ComponentContext,
            onBackClicked: Function0<Unit>,
            onFinishProcessClicked: Function0<Unit>,
            onSubscribeClicked: Function0<Unit>,
            onPrivacyUrlClicked: Function0<Unit>,
            onClicked: Function1<IdData, Unit>,
            onNextPage: Function1<IdData, Unit>,
            isSmartSim: Boolean
        ): UserRegisterComponentImpl
    }
}
