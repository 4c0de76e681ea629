/*
 * Supplies the default factory, which passes its three arguments straight to the
 * StartIdentificationComponentImpl constructor and keeps no state of its own.
 */
package identification.start

import my.beeline.selfservice.data.IdData
import identification.ElementFactory
import com.arkivanov.decompose.ComponentContext

internal class StartIdentificationComponentFactory :
    StartIdentificationComponent.ComponentFactory {

    override operator fun invoke(
        componentContext: ComponentContext,
        identificationScreenProvider: ElementFactory,
        idDataCallback: (IdData) -> Unit
    ): StartIdentificationComponentImpl = StartIdentificationComponentImpl(
        componentContext,
        identificationScreenProvider,
        idDataCallback
    )
}
