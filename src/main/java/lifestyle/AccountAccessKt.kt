/*
 * Draws a fixed account-access consent panel: a centred title, two 80dp logo images with a
 * bidirectional arrow badge between them, a notice about phone number and geolocation access, a
 * cell showing the phone number, a continue button and the agreement text. It holds no state; all
 * text comes from literals and all colours, shapes and typography come from AppTheme or
 * MaterialTheme. The only behaviour it receives is onContinue, which the button invokes.
 */
package lifestyle

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import androidx.compose.runtime.currentComposer
import my.beeline.hub.designsystem.component.cell.InitiumCellItem
import designsystem.icon.Icon
import app.designsystem.icons.ArrowDoubleParallelDefaultHorizontalOutlinedIcon
import my.beeline.hub.R
import app.designsystem.text.Text
import theme.AppTheme

/**
 * The caller's modifier comes first in the chain, so its constraints wrap the full-width fill,
 * background and padding added here.
 */
@Composable
fun AccountAccessContent(onContinue: () -> Unit, modifier: Modifier = Modifier) {
    // Background is applied before padding, so the 16dp top-corner rounding spans the whole width
    // while the 16dp horizontal and 12dp vertical inset only moves the children.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                AppTheme.colors.surface.on.defaultColor.lvl1,
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // The Column aligns children to the start by default, so the title centres itself with its
        // own align modifier.
        Text(
            "Доступ к аккаунту",
            style = MaterialTheme.typography.h6,
            color = AppTheme.colors.label.primary,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        // SpaceEvenly puts equal gaps around the 80dp image, the 40dp badge and the second 80dp
        // image.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painterResource(R.drawable.ic_account_access_logo_lifestyle), "", Modifier.size(80.dp))
            // Background comes before padding, so the 40dp rounded box keeps its full size and the
            // 8dp padding on each side leaves 24dp for the glyph. The tint is light gray whatever
            // the theme.
            Icon(
                painter = ArrowDoubleParallelDefaultHorizontalOutlinedIcon.getArrowDoubleParallelDefaultHorizontalOutlined(currentComposer),
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp)
                    .background(AppTheme.colors.surface.on.defaultColor.lvl2, AppTheme.shapes.medium)
                    .padding(8.dp),
                tint = Color.LightGray,
            )
            // Loads the same drawable as the first image but carries a content description.
            Image(painterResource(R.drawable.ic_account_access_logo_lifestyle), "MEDLINK", Modifier.size(80.dp))
        }
        // The 42dp side padding narrows the centred notice, and the 28dp bottom padding separates
        // it from the number cell.
        Text(
            "MEDLINK (Лекарства) получит доступ к Вашему номеру телефона и геолокации",
            style = MaterialTheme.typography.body1,
            color = AppTheme.colors.label.secondary,
            modifier = Modifier.fillMaxWidth().padding(start = 42.dp, end = 42.dp, bottom = 28.dp),
            textAlign = TextAlign.Center,
        )
        // The empty startContent lambda leaves the cell without leading content. The lvl2
        // background sets the cell apart from the lvl1 panel behind it.
        InitiumCellItem(
            modifier = Modifier.background(AppTheme.colors.surface.on.defaultColor.lvl2),
            title = "+7 000 000 00 00",
            startContent = {},
            subtitle = "Вы входите под номером",
        )
        InitiumStandardButton(
            text = "Продолжить",
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp, bottom = 16.dp),
            colors = InitiumButtonDefaults.Colors.primary(),
            onClick = { onContinue() },
        )
        // The agreement sentence is split across two Text elements so the second part can use the
        // informative colour. Neither element is given a click handler here.
        Text(
            "Нажимая на кнопку «Продолжить» Вы принимаете ",
            style = AppTheme.typography.caption,
            color = AppTheme.colors.label.tretiary,
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            textAlign = TextAlign.Center,
        )
        Text(
            "условия пользовательского соглашения",
            style = AppTheme.typography.caption,
            color = AppTheme.colors.label.informative,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }
}
