/*
 * Renders ProfileScreen with a fixed state built from sample name parts and a phone number. Its
 * event flow emits a single snackbar event and then completes. The back, block and unblock
 * callbacks are all empty lambdas.
 */
package my.beeline.hub.feature.messenger.ui.profile

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.flowOf
import my.beeline.hub.feature.messenger.domain.InitialsMaker
import my.beeline.hub.feature.messenger.ui.profile.component.ProfileComponent

/**
 * The first and last names passed to InitialsMaker are the same character sequences that make up
 * fullName, joined by a space, so the shown name and the initials stay consistent.
 */
val ProfileScreenPreviewLambda: @Composable () -> Unit = {
    ProfileScreen(
        state = ProfileComponent.State(
            fullName = "\u0418\u0432\u0430\u043d\u0433\u0430\u0439 \u0411\u0430\u0440\u043d\u0430\u0443\u043b\u044c\u0441\u043a\u0438\u0439",
            initials = InitialsMaker(
                firstName = "\u0418\u0432\u0430\u043d\u0433\u0430\u0439",
                lastName = "\u0411\u0430\u0440\u043d\u0430\u0443\u043b\u044c\u0441\u043a\u0438\u0439"
            ),
            phone = "+7 777 777 77 77"
        ),
        eventFlow = flowOf(ProfileComponent.SnackbarEvent("Тест")),
        onBack = { },
        onBlock = { },
        onUnBlock = { },
        modifier = Modifier.fillMaxSize(),
    )
}
