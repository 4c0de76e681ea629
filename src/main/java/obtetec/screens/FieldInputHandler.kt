/*
 * Adapts field input for the view model: the verification method and the second argument are
 * ignored, and only the entered value reaches setPinCode.
 */
package obtetec.screens

import app.auth5.VerificationMethod
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel

internal class FieldInputHandler(
    private val viewModel: ObteTecViewModel,
) : (VerificationMethod, String, String) -> Unit {
    override fun invoke(
        method: VerificationMethod,
        unused_id: String,
        value: String,
    ) {
        viewModel.setPinCode(value)
    }
}
