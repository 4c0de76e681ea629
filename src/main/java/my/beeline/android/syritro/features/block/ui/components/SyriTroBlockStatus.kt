/*
 * Renders a full-screen status for a blocked number in two variants, Balance and Voluntary.
 * SyriTroBlockStatus stacks a header, a body card and a bottom action button in one padded column.
 * Each part picks its icon and localized text by branching on SyriTroBlockType. The `when`
 * expressions have no `else` branch, so they compile only while these two are the type's only
 * subtypes, and a new variant needs a branch in each. All text comes from the passed
 * LocalizationManager, and the button click is handed back to the caller.
 */
package my.beeline.android.syritro.features.block.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import my.beeline.android.syritro.R
import my.beeline.android.syritro.features.block.model.SyriTroBlockType
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager
import kotlin.math.roundToInt

/**
 * Stateless screen: the caller supplies the block variant, the localization source and the handler
 * run when the single action button is tapped.
 */
@Composable
internal fun SyriTroBlockStatus(
    onActionButtonClick: () -> Unit,
    blockType: SyriTroBlockType,
    lm: LocalizationManager
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        // The header is a ColumnScope extension, so its icon and texts become direct children of
        // this column rather than a nested group.
        SyriTroBlockHeader(
            blockType = blockType,
            lm = lm
        )
        SyriTroBlockBody(
            blockType = blockType,
            lm = lm
        )
        // A weighted spacer takes all leftover height of the fillMaxSize column, which pins the
        // button to the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        // The label is "pay" for a balance block and "unblock" for a voluntary one; the click is
        // forwarded as is.
        InitiumStandardButton(
            modifier = Modifier.fillMaxWidth(),
            text = when (blockType) {
                is SyriTroBlockType.Balance -> lm.getString("syritro.blockstatus.blocked.balance.button.pay")
                is SyriTroBlockType.Voluntary -> lm.getString("syritro.blockstatus.blocked.voluntary.button.unblock")
            },
            onClick = onActionButtonClick
        )
    }
}

@Composable
private fun SyriTroBlockBody(
    blockType: SyriTroBlockType,
    lm: LocalizationManager
) {
    // Padding is applied before background, so the 24dp gap above the card stays outside the
    // colored rounded area.
    Row(
        modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxWidth()
            .background(
                color = InitiumTheme.colors.backgroundColors.primary,
                shape = InitiumTheme.shapes.medium
            ),
        horizontalArrangement = Arrangement.Start
    ) {
        // The card icon varies by variant, unlike the header icon, which is the same for both.
        Image(
            painter = when (blockType) {
                is SyriTroBlockType.Voluntary -> painterResource(id = R.drawable.ic_balance_voluntary)
                is SyriTroBlockType.Balance -> painterResource(id = R.drawable.ic_blocked_balance)
            },
            contentDescription = "Blocked icon",
            modifier = Modifier.padding(start = 16.dp, top = 12.dp)
        )

        Column(
            modifier = Modifier.padding(
                vertical = 12.dp,
                horizontal = 16.dp
            )
        ) {
            Text(
                text = when (blockType) {
                    is SyriTroBlockType.Voluntary -> {
                        // The account is turned into a string by the template before it fills the
                        // string's placeholder.
                        lm.getString("syritro.blockstatus.blocked.voluntary.accountdate")
                            .format("${blockType.account}")
                    }

                    is SyriTroBlockType.Balance -> {
                        // The amount is rounded to the nearest Int, made positive and suffixed
                        // with " T"; for example -1250.6 rounds to -1251 and shows as "1251 T". A
                        // null amount fills the first placeholder with an empty string.
                        lm.getString("syritro.blockstatus.blocked.balance.numberbalance")
                            .format(
                                blockType.amount?.let { "${kotlin.math.abs(it.roundToInt())} T" }.orEmpty(),
                                "${blockType.account}"
                            )
                    }
                },
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.subtitle1
            )

            // Only the balance variant gets this secondary line under the main text.
            if (blockType is SyriTroBlockType.Balance) {
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = lm.getString("syritro.blockstatus.blocked.voluntary.confirmation.description_sub"),
                    color = InitiumTheme.colors.textColors.secondary,
                    style = InitiumTheme.typography.body2
                )
            }
        }
    }
}

@Composable
private fun ColumnScope.SyriTroBlockHeader(
    blockType: SyriTroBlockType,
    lm: LocalizationManager
) {
    Image(
        modifier = Modifier.padding(vertical = 16.dp),
        painter = painterResource(id = R.drawable.ic_blocked),
        contentDescription = "Blocked"
    )
    Text(
        text = when (blockType) {
            is SyriTroBlockType.Balance -> lm.getString("syritro.blockstatus.blocked.balance.title")
            is SyriTroBlockType.Voluntary -> lm.getString("syritro.blockstatus.blocked.voluntary.title")
        },
        color = InitiumTheme.colors.textColors.primary,
        style = InitiumTheme.typography.h4
    )

    // Only the voluntary variant shows a description under the title, mirroring the balance-only
    // line in the body.
    if (blockType is SyriTroBlockType.Voluntary) {
        Text(
            modifier = Modifier.padding(top = 8.dp),
            color = InitiumTheme.colors.textColors.secondary,
            text = lm.getString("syritro.blockstatus.blocked.voluntary.description"),
            fontSize = 14.sp,
            style = InitiumTheme.typography.body2
        )
    }
}

@Preview
@Composable
private fun SyriTroBlockStatusBalancePreview() {
    // With amount 1250.00, the body's formatting turns this preview's amount into "1250 T".
    SyriTroBlockStatus(
        onActionButtonClick = {},
        blockType = SyriTroBlockType.Balance(amount = 1250.00),
        lm = EmptyLocalizationManager()
    )
}

@Preview
@Composable
private fun SyriTroBlockStatusVoluntaryPreview() {
    // Builds Voluntary from its constructor defaults, so no account value is passed here.
    SyriTroBlockStatus(
        onActionButtonClick = {},
        blockType = SyriTroBlockType.Voluntary(),
        lm = EmptyLocalizationManager()
    )
}
