/*
 * Shows identity data held in the view model's state as label/value rows, with buttons to confirm
 * or scan again. UserScanResultScreen collects vm.uiState as Compose state, so each new emission
 * recomposes the list, and UserDataRow draws each pair. The buttons only forward to the caller's
 * onSuccess and onCancel callbacks; nothing here writes back to the view model.
 */
package my.beeline.hub.core_identification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.core_identification.valvono.ValvoNoViewModel
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.foundation.darkGreyAdditional
import my.beeline.hub.localization.LocalizationManager

/**
 * Draws one label/value line: both texts take weight 1f, so each gets half the row width. For
 * example, in a 360dp row each text gets 180dp, and a long value wraps inside its half instead of
 * crowding the label.
 */
@Composable
fun UserDataRow(
    text: String,
    value: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            modifier = Modifier
                .weight(1f),
            text = text,
            color = InitiumTheme.colors.textColors.primary,
            textAlign = TextAlign.Start,
            style = InitiumTheme.typography.body1Medium,
        )
        Text(
            modifier = Modifier
                .weight(1f),
            text = value,
            color = darkGreyAdditional,
            textAlign = TextAlign.End,
            style = InitiumTheme.typography.body1Medium,
        )
    }
}

@Composable
fun UserScanResultScreen(
    lm: LocalizationManager,
    vm: ValvoNoViewModel,
    onSuccess: () -> Unit,
    onCancel: () -> Unit
) {

    // The `by` delegate reads the latest collected value on each recomposition, so a new uiState
    // redraws the rows below.
    val uiState by vm.uiState.collectAsState()

    // One base unit sets every gap on the screen: 16dp around the content and the header, and half
    // of it (8dp) for the icon gap and the list padding.
    val spacing = 16.dp

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            InitiumTopAppBar(
                title = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                    }
                },
                backgroundColor = InitiumTheme.colors.backgroundColors.secondary,
                elevation = 0.dp
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(spacing),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spacing),
                verticalAlignment = Alignment.CenterVertically,

                ) {
                Image(
                    painter = painterResource(R.drawable.ic_docs),
                    contentDescription = null,
                )
                // Horizontal padding is applied on both sides of an empty Spacer, so spacing / 2f
                // gives 8dp + 8dp, which is a 16dp gap between the icon and the title.
                Spacer(modifier = Modifier.padding(horizontal = spacing / 2f))
                Text(
                    text = lm.getString("data_from_id"),
                    color = InitiumTheme.colors.textColors.primary,
                    style = InitiumTheme.typography.subtitle1Medium
                )
            }
            Column(
                modifier = Modifier
                    .padding(vertical = spacing / 2f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // When userVerification is null, the safe call skips the loop and the list area
                // stays empty. Each pair's first element is the label and its second is the value,
                // drawn in collection order.
                uiState.userVerification?.forEach {
                    UserDataRow(it.first, it.second)
                }
            }
            // The weighted Spacer takes all the height left in the Column, which pushes the button
            // group to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            // spacedBy puts a 16dp gap between the two buttons without adding padding around them.
            Column(
                verticalArrangement = Arrangement.spacedBy(spacing),
            ) {
                InitiumStandardButton(
                    text = lm.getString("confirm"),
                    onClick = onSuccess,
                    modifier = Modifier.fillMaxWidth(),
                )
                // Secondary colors set the rescan action apart from confirm; pressing it only
                // calls onCancel.
                InitiumStandardButton(
                    text = lm.getString("scan_again"),
                    onClick = onCancel,
                    modifier = Modifier.fillMaxWidth(),
                    colors = InitiumButtonDefaults.Colors.secondary(
                    ),
                )
            }
        }
    }
}
