/*
 * Renders the invite screen body: a padded column holding an app bar with the localized title and
 * the price, and a full-width invite button. The button's enabled flag comes from state, and a
 * click calls onInviteClick on the component.
 */
package adduser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.seb.invite.InviteContactComponent
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton

@Composable
fun AddUserContent(
    localData: State<InviteContactComponent.Localization>,
    data: State<InviteContactComponent.State>,
    viewModel: InviteContactComponent
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        AppBarPadded(localData.value.appBarTitle, data.value.price, Modifier.fillMaxWidth())

        // remember, keyed on viewModel, keeps one InviteClickReference across recompositions, so
        // the button gets a new click handler only when the component instance changes.
        InitiumStandardButton(
            localData.value.inviteButtonText,
            remember(viewModel) { InviteClickReference(viewModel) },
            Modifier.fillMaxWidth(),
            enabled = data.value.btnEnabled
        )
    }
}
