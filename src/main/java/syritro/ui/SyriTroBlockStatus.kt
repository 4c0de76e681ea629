/*
 * Renders the blocked-account status screen in Compose, choosing icons, texts and the button label
 * by whether the SyriTroBlockType is Voluntary or Balance. SyriTroBlockStatus stacks the header,
 * then the body card, then a flexible spacer and a full-width action button. Every visible string
 * comes from Translator keys, and the Balance text also carries the blocked amount.
 */
package syritro.ui

import my.beeline.android.syritro.features.block.model.SyriTroBlockType
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.designsystem.text.Text
import designsystem.icon.Icon
import localization.Translator
import theme.AppTheme
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Draws a rounded card row with a type-specific icon on the left and a text column on the right,
 * which holds one or two lines depending on the type.
 */
@Composable
fun SyriTroBlockBody(blockType: SyriTroBlockType, lm: Translator) {
    Row(
        modifier = Modifier.padding(top = 24.dp)
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.background.defaultColor,
                shape = AppTheme.shapes.medium
            )
    ) {
        // The when has no else branch, so a new SyriTroBlockType subtype fails to compile here until
        // it gets an icon.
        Icon(
            contentDescription = "Blocked icon",
            modifier = Modifier.padding(start = 16.dp, top = 12.dp),
            painter = when (blockType) {
                is SyriTroBlockType.Voluntary -> painterResource(R.drawable.ic_account_disatroy_24dp)
                is SyriTroBlockType.Balance -> painterResource(R.drawable.ic_low_balance_24dp)
            },
            tint = AppTheme.colors.surface.on.defaultColor.lvl1
        )
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // The translated template is filled with String.format, so each template must match
            // its argument list. Voluntary passes only the account, while Balance passes the
            // amount text first and then the account. A null amount gives an empty string, and an
            // amount of -1234.6 rounds to -1235 and is shown as "1235 T".
            Text(
                text = when (blockType) {
                    is SyriTroBlockType.Voluntary -> String.format(
                        lm.translate("syritro.blockstatus.blocked.voluntary.accountdate"),
                        blockType.account.toString()
                    )
                    // The amount is rounded to whole units and shown without its sign.
                    is SyriTroBlockType.Balance -> String.format(
                        lm.translate("syritro.blockstatus.blocked.balance.numberbalance"),
                        blockType.amount?.let { "${abs(it.roundToInt())} T" }.orEmpty(),
                        blockType.account.toString()
                    )
                },
                color = AppTheme.colors.surface.on.defaultColor.lvl1,
                style = AppTheme.typography.body
            )
            // Only the Balance type adds a second, dimmer caption line under the main text.
            if (blockType is SyriTroBlockType.Balance) {
                Text(
                    text = lm.translate("syritro.blockstatus.blocked.voluntary.confirmation.description_sub"),
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppTheme.colors.surface.on.defaultColor.lvl2,
                    style = AppTheme.typography.caption
                )
            }
        }
    }
}

/**
 * As a ColumnScope extension it can only be called inside a Column, so its image, title and
 * optional description stack vertically in the caller's column.
 */
@Composable
fun ColumnScope.SyriTroBlockHeader(blockType: SyriTroBlockType, lm: Translator) {
    Image(
        painter = painterResource(R.drawable.ic_arrow_down_24dp),
        contentDescription = "Blocked",
        modifier = Modifier.padding(vertical = 16.dp)
    )
    Text(
        text = when (blockType) {
            is SyriTroBlockType.Voluntary -> lm.translate("syritro.blockstatus.blocked.voluntary.title")
            is SyriTroBlockType.Balance -> lm.translate("syritro.blockstatus.blocked.balance.title")
        },
        color = AppTheme.colors.surface.on.defaultColor.lvl1,
        style = AppTheme.typography.title
    )
    // Only Voluntary shows a description under the title, with a fixed 14.sp font size set on top
    // of the caption style.
    if (blockType is SyriTroBlockType.Voluntary) {
        Text(
            text = lm.translate("syritro.blockstatus.blocked.voluntary.description"),
            modifier = Modifier.padding(top = 8.dp),
            color = AppTheme.colors.surface.on.defaultColor.lvl2,
            fontSize = 14.sp,
            style = AppTheme.typography.caption
        )
    }
}

/**
 * The same onActionButtonClick is wired to the button for both types, so the caller must check
 * blockType itself to tell unblocking apart from paying.
 */
@Composable
fun SyriTroBlockStatus(onActionButtonClick: () -> Unit, blockType: SyriTroBlockType, lm: Translator) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        SyriTroBlockHeader(blockType, lm)
        // The body's own 24.dp top padding is what separates it from the header.
        SyriTroBlockBody(blockType, lm);
        // A weighted spacer takes all leftover height in the fillMaxSize column, which pushes the
        // button to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1.0f))
        InitiumStandardButton(
            text = when (blockType) {
                is SyriTroBlockType.Voluntary -> lm.translate(
                    "syritro.blockstatus.blocked.voluntary.button.unblock"
                )
                is SyriTroBlockType.Balance -> lm.translate(
                    "syritro.blockstatus.blocked.balance.button.pay"
                )
            },
            onClick = onActionButtonClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
