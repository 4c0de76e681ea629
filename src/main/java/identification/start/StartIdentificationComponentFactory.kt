package identification.start

import app.callbacks6.CaseDispatchFunction
import identification.ElementFactory
import com.arkivanov.decompose.ComponentContext

/**
 * Passes its arguments straight to the constructor and keeps no state, so each call returns a new
 * component.
 */
internal class StartIdentificationComponentFactory :
    StartIdentificationComponent.ComponentFactory {

    override operator fun invoke(
        componentContext: ComponentContext,
        identificationScreenProvider: ElementFactory,
        idDataCallback: CaseDispatchFunction
    ): StartIdentificationComponentImpl = StartIdentificationComponentImpl(
        componentContext,
        identificationScreenProvider,
        idDataCallback
    )
}
