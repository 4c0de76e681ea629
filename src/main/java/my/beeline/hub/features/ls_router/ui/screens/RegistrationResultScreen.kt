/*
 * Shows the result screen after router registration by rendering server-driven design elements
 * taken from the view model's state. The route collects the view model's uiState and passes each
 * snapshot to the stateless screen. The screen shows a blocking dialog while loading and hands the
 * elements and the click callback to DynamicElementHandler. The preview renders the same handler
 * with a locally built sample DTO, so no view model is needed.
 */
package my.beeline.hub.features.ls_router.ui.screens

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel
import my.beeline.hub.sdd.Action
import my.beeline.hub.sdd.Element
import my.beeline.hub.sdd.ServerDrivenDesignDto

/**
 * Collecting with collectAsState turns each new uiState emission into a recomposition, so the
 * screen always draws the latest snapshot.
 */
@Composable
fun RegistrationResultRoute(
    viewModel: ObteTecViewModel,
    onButtonClick: (Action) -> Unit,
    modifier: Modifier = Modifier
) {
    val uiState by viewModel.uiState.collectAsState()
    RegistrationResultScreen(uiState, onButtonClick, modifier)
}

@Composable
fun RegistrationResultScreen(
    uiState: ObteTecViewModel.ObteTecState,
    onButtonClick: (Action) -> Unit,
    modifier: Modifier = Modifier
) {
    // The dialog has no content and ignores dismiss requests, so back presses and outside taps do
    // not close it. It goes away only when a later recomposition sees isLoading as false.
    if (uiState.isLoading) {
        // Blocks interaction while loading
        Dialog(onDismissRequest = {}) {
        }
    }
    // Scaffold padding is applied first and the fixed 16 dp margin second, so the margin sits
    // inside the scaffold insets.
    Scaffold(modifier) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The effect is keyed on uiState, so it restarts and logs again only when the state
            // differs from the previous key. It does not log on every recomposition.
            LaunchedEffect(uiState) {
                Log.d("RegistrationResultScreen", "isLoading: ${uiState.isLoading}")
            }
            // When registrationResultScreen is null, null is passed as the element list. Button
            // actions reach onButtonClick unchanged, so the caller decides how to handle a
            // DEEPLINK or any other action type.
            DynamicElementHandler(uiState.registrationResultScreen?.elements, onButtonClick, null)
        }
    }
}

@Preview
@Composable
fun PreviewRegistrationResultScreen() {
    // remember keeps one sample DTO across preview recompositions instead of rebuilding the nested
    // element tree each time.
    val mockResultScreen = remember {
        ServerDrivenDesignDto(
            pageType = "SCREEN",
            displayType = "FULL_PAGE",
            sourceData = mapOf(
                "refresh-token" to "token-1",
                "access-token" to "token-2"
            ),
            elements = listOf(
                Element(
                    elementType = "VERTICAL_LIST",
                    align = "CENTER",
                    elements = listOf(
                        Element(
                            elementId = "6a66816a-0bf2-4f7d-8b63-74ca20994f32",
                            elementType = "SPACER",
                            fillEmptySpace = true
                        ),
                        Element(
                            elementId = "964af439-56d5-4433-a94c-3501c4455c4c",
                            elementType = "ICON",
                            url = "success",
                        ),
                        Element(
                            elementId = "6a66816a-0bf2-4f7d-8b63-74ca20994f32",
                            elementType = "SPACER",
                            fillEmptySpace = false,
                            size = 24f
                        ),
                        Element(
                            elementId = "53f6d438-a1d6-4182-83a0-26fb0471dcb8",
                            elementType = "TITLE",
                            text = "Роутер зарегистрирован!"
                        ),
                        Element(
                            elementId = "6a66816a-0bf2-4f7d-8b63-74ca20994f32",
                            elementType = "TEXT",
                            text = "Нажмите «Далее», чтобы увидеть всю информацию о балансе и тарифе."
                        ),
                        Element(
                            elementId = "6a66816a-0bf2-4f7d-8b63-74ca20994f32",
                            elementType = "SPACER",
                            fillEmptySpace = true
                        ),
                        Element(
                            elementId = "c73ab276-fc8f-43ea-98f7-23a5f10b3f2c",
                            elementType = "BUTTON",
                            text = "Далее",
                            action = Action(
                                actionType = "DEEPLINK",
                                url = "https://shortlink.example/dashboard",
                            )
                        )

                    )
                )
            )
        )
    }
    BoxWithConstraints {
        InitiumTheme {
            // The preview passes a no-op click handler, so tapping the sample "Далее" button does
            // nothing here.
            DynamicElementHandler(mockResultScreen.elements, {}, null)
        }
    }
}
