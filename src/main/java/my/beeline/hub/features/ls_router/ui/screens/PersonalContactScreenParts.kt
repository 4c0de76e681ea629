package my.beeline.hub.features.ls_router.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel
import my.beeline.hub.sdd.component.FieldType

/**
 * Top bar of the contact-number screen: the title and a leading back icon whose tap runs
 * [iconSettingsOnClick] (the caller opens the confirm-exit sheet with it), drawn as `LsPinScreen`'s bar.
 */
@Composable
internal fun TopStatusBar(
    title: String,
    iconSettingsOnClick: () -> Unit,
) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = { IconButton(onClick = iconSettingsOnClick, content = PersonalContactScreenBackIconLambda.instance) },
        backgroundColor = InitiumTheme.colors.backgroundColors.primary,
        elevation = 0.dp
    )
}

/**
 * Body of the contact-number screen: the server-driven elements of the loaded contact screen
 * (nothing until it arrives); a button's action url goes to [onButtonClick], field input to [onFieldInput].
 */
@Composable
internal fun StandardView(
    state: ObteTecViewModel.ObteTecState,
    onFieldInput: (FieldType, String, String) -> Unit,
    onButtonClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        DynamicElementHandler(
            elements = state.contactScreen?.elements,
            onAction = { action -> onButtonClick(action.url.orEmpty()) },
            onInput = onFieldInput,
        )
    }
}
