/*
 * Declares the eSIM activation slot renderer and its screen state: localized strings, eSIM data
 * that may be null, and an optional error message.
 */
package esim2

import app.ui.contract.SlotContentRenderer
import my.beeline.selfservice.entity.EsimData

interface ActivateComponent : SlotContentRenderer {

    /**
     * The implementation writes the esimData and error fields through copy updates.
     */
    data class State(
        val localization: Localizations,
        val esimData: EsimData?,
        val error: String?
    ) {
        data class Localizations(
            val errorTitle: String,
            val title: String,
            val wantActivateAnotherDevice: String,
            val activateAnotherDevice: String,
            val activateEsim: String
        )
    }

}
