/*
 * Declares the start-of-identification component: continue and ID-data actions, its screen state,
 * and a factory that builds the implementation from a Decompose context, an element factory and an
 * ID-data callback.
 */
package identification.start

import app.ui.contract.SlotContentRenderer
import identification.ElementFactory
import my.beeline.selfservice.data.IdData
import com.arkivanov.decompose.ComponentContext

sealed interface StartIdentificationComponent : SlotContentRenderer {

    fun onContinue()

    fun submitIdData(idData: IdData)

    /**
     * isLoading defaults to false; the three texts have no defaults and must always be supplied.
     */
    data class State(
        val isLoading: Boolean = false,
        val buyNumberTitle: String,
        val buyNumberDescription: String,
        val continueButtonTitle: String
    )

    interface ComponentFactory {
        operator fun invoke(
            componentContext: ComponentContext,
            identificationScreenProvider: ElementFactory,
            idDataCallback: (IdData) -> Unit
        ): StartIdentificationComponentImpl
    }
}
