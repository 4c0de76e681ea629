/*
 * Renders the contact-number editor as a full-size padded column: a text field at the top and a
 * save button at the bottom. The field shows the state's contact number and error. Each typed
 * change goes to the controller, so the field only shows what the controller writes back into the
 * state. Saving calls the controller first. When the screen is embedded rather than standalone, it
 * then starts the order-details activity for the state's active order. A preview renders the
 * screen with a no-op controller and a sample number.
 */
package my.beeline.hub.ui.weldetec.changecontact

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import my.beeline.hub.design.component.AccountNumberTextField
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.dynamic_feature.SyriTroFacade
import my.beeline.hub.localization.LocalizationManager

import org.koin.java.KoinJavaComponent

@Composable
fun ChangeContactInfoScreen(
    state: ChangeContactState,
    controller: ChangeContactInfoController,
    localizationManager: LocalizationManager,
    isStandalone: Boolean = true
) {
    // Captured during composition because the click lambda needs a Context to start an activity.
    val context: Context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // The label slot carries state.error, so a validation message set by the controller
        // appears here.
        AccountNumberTextField(
            text = state.contactNumber,
            onTextChange = controller::onContactUpdate,
            placeholder = localizationManager.getString("fixed_internet_personalization_contact_number"),
            label = state.error
        )
        InitiumStandardButton(
            modifier = Modifier.fillMaxWidth(),
            text = localizationManager.getString("fixed_internet_personalization_save_changes"),
            onClick = {
                controller.onSaveChanges()
                if (!isStandalone) {
                    // Starts right after onSaveChanges returns, without waiting for validation or
                    // the OTP request, which the view model runs in a coroutine.
                    context.startActivity(SyriTroFacade.openOrderDetails(state.activeOrder))
                }
            }
        )
    }

}

@Preview
@Composable
private fun PreviewChangeContactInfoScreen() {
    // The no-op controller lets the preview run without a view model.
    val controllerStub = object : ChangeContactInfoController {
        override fun onSaveChanges() = Unit

        override fun onBackPressed() = Unit

        override fun onContactUpdate(newValue: String) = Unit

    }
    val state = ChangeContactState(
        contactNumber = "7001234567"
    )
    InitiumTheme {
        // Resolving LocalizationManager this way needs a started Koin context.
        ChangeContactInfoScreen(
            state = state,
            controller = controllerStub,
            localizationManager = KoinJavaComponent.get(LocalizationManager::class.java)
        )
    }
}
