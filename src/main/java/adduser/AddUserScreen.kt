package adduser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.navbar.BackButton
import app.designsystem.navbar.InitiumTopAppBar
import app.designsystem.text.Text
import app.seb.invite.InviteContactComponent
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.textfields.InitiumTextField

/**
 * The SEB invite screen: a top bar with the title and a back button, the contact's editable name,
 * the number being invited (read only), the price of one more member, and the invite button,
 * enabled once the number has passed the SEB order check.
 */
@Composable
fun AddUserScreen(component: InviteContactComponent, modifier: Modifier) {
    val localization by component.localization.collectAsState()
    val state by component.state.collectAsState()
    Scaffold(
        modifier = modifier,
        topBar = {
            InitiumTopAppBar(
                title = { Text(localization.appBarTitle) },
                navigationIcon = { BackButton(remember(component) { { component.onBackClick() } }) },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            NameField(
                state.contactName,
                localization.nameHint,
                component::setContactName,
                Modifier.fillMaxWidth(),
            )
            InitiumTextField(
                value = state.phoneNumber,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                label = { Text(localization.phoneHint) },
                isError = state.error != null,
                errorText = state.error,
                singleLine = true,
            )
            AppBarPadded(localization.additionalPriceTitle, state.price, Modifier.fillMaxWidth())
            InitiumStandardButton(
                text = localization.inviteButtonText,
                onClick = remember(component) { { component.onInviteClick() } },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.btnEnabled,
            )
        }
    }
}

/**
 * The contact's name, edited in place: the text shown is the shared state's value, and each edit
 * goes to [onValueChange].
 */
@Composable
fun NameField(
    state: MutableState<String>,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
) {
    InitiumTextField(
        value = state.value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text(label) },
        singleLine = true,
    )
}

/**
 * The number field: the text shown is the shared state's value and each edit is written back
 * into it; a non-blank [error] (the SEB order check's message) marks the field and is shown under
 * it. Its decompiled restart lambda is `TextFieldLambda` (kind 0).
 */
@Composable
fun PhoneField(
    state: MutableState<String>,
    error: String,
    modifier: Modifier,
    label: String,
) {
    InitiumTextField(
        value = state.value,
        onValueChange = { state.value = it },
        modifier = modifier,
        label = { Text(label) },
        isError = error.isNotBlank(),
        errorText = error.takeIf { it.isNotBlank() },
        singleLine = true,
    )
}
