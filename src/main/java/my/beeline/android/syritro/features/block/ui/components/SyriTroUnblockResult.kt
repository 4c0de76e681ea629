/*
 * Shows the full-screen outcome of an unblock attempt: an icon, a title and a description picked
 * by the result type and, for a success, by the block type, above a bottom group of buttons. All
 * visible text is looked up by key through the passed LocalizationManager. A remembered flag
 * decides whether an action button appears above the close button. The action button hands the
 * same result type back to the caller, while the close button only calls onCloseClick. The preview
 * at the end renders the voluntary-success case.
 */
package my.beeline.android.syritro.features.block.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import my.beeline.android.syritro.R
import my.beeline.android.syritro.features.block.model.SyriTroBlockType
import my.beeline.android.syritro.features.block.ui.model.SyriTroUnblockResultType
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager

@Composable
fun SyriTroUnblockResult(
    resultType: SyriTroUnblockResultType,
    lm: LocalizationManager,
    onActionButtonClick: (SyriTroUnblockResultType) -> Unit,
    onCloseClick: () -> Unit,
) {
    // Held in remember so the value survives recomposition; it starts false, so the action button
    // stays hidden until something sets it to true.
    val showContinueButtonState = remember { mutableStateOf(false) }

    // SpaceBetween pushes the message group to the top and the button group to the bottom of the
    // padded screen, whatever the text lengths.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .padding(top = 130.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center
        ) {
            // Each when here is an expression over the result's subtypes, so adding a new subtype
            // needs a branch in every when of this function before it compiles.
            Image(
                painter = when (resultType) {
                    is SyriTroUnblockResultType.Success -> painterResource(id = R.drawable.ic_successful)
                    is SyriTroUnblockResultType.Fail -> painterResource(id = R.drawable.ic_fail)
                },
                contentDescription = "Unblocked",
                modifier = Modifier
                    .padding(top = 32.dp)
                    .align(Alignment.CenterHorizontally),
                alignment = Alignment.Center
            )
            // Success splits further by block type, so Success(Balance) reads the balance success
            // title key and Success(Voluntary) reads the voluntary one. Fail uses a single key
            // whatever the block type.
            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = when (resultType) {
                    is SyriTroUnblockResultType.Success -> when (resultType.blockType) {
                        is SyriTroBlockType.Balance -> lm.getString("syritro.blockstatus.blocked.balance.unblock.success.title")
                        is SyriTroBlockType.Voluntary -> lm.getString("syritro.blockstatus.blocked.voluntary.unblock.success.title")
                    }
                    is SyriTroUnblockResultType.Fail -> lm.getString("syritro.blockstatus.blocked.voluntary.unblock.fail.title")
                },
                color = InitiumTheme.colors.textColors.primary,
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.h4
            )
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = when (resultType) {
                    is SyriTroUnblockResultType.Success -> when (resultType.blockType) {
                        is SyriTroBlockType.Balance -> lm.getString("syritro.blockstatus.blocked.balance.unblock.success.description")
                        is SyriTroBlockType.Voluntary -> lm.getString("syritro.blockstatus.blocked.voluntary.unblock.success.descripton")
                    }
                    is SyriTroUnblockResultType.Fail -> lm.getString("syritro.blockstatus.blocked.voluntary.unblock.fail.description")
                },
                color = InitiumTheme.colors.textColors.secondary,
                textAlign = TextAlign.Center
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The Spacer sits inside this if, so the 8dp gap exists only when the action button is
            // drawn, and the close button otherwise starts right at the group's top.
            if (showContinueButtonState.value) {
                // The click passes resultType back, so one callback can tell a success from a
                // failure without extra state.
                InitiumStandardButton(
                    text = when (resultType) {
                        is SyriTroUnblockResultType.Success -> lm.getString("syritro.blockstatus.blocked.voluntary.unblock.success.button.continue")
                        is SyriTroUnblockResultType.Fail -> lm.getString("syritro.blockstatus.blocked.balance.unblock.success.button.continue")
                    },
                    onClick = { onActionButtonClick.invoke(resultType) },
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Drawn in every case, so the user can always leave this screen through onCloseClick.
            InitiumStandardButton(
                text = lm.getString("syritro.blockstatus.blocked.voluntary.unblock.success.button.close"),
                onClick = onCloseClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Preview
@Composable
private fun SyriTroVoluntaryResultPreview() {
    // Uses EmptyLocalizationManager, so the preview needs no real localization data to render the
    // layout.
    SyriTroUnblockResult(
        resultType = SyriTroUnblockResultType.Success(SyriTroBlockType.Voluntary()),
        lm = EmptyLocalizationManager(),
        onActionButtonClick = {},
        onCloseClick = {}
    )
}
