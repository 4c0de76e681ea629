/*
 * Composables that draw a bottom bar with a price line and a description on the left and a
 * continue button on the right. PricePlanCostBottomBar places FmcConstructorBottomBar inside a
 * themed BottomAppBar of fixed height, and the inner row can also be used on its own. Callers
 * supply every string and the click callback, and no state is kept here.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun PricePlanCostBottomBar(
    modifier: Modifier = Modifier,
    priceTitle: String,
    description: String,
    buttonTitle: String,
    onContinueButtonClick: () -> Unit,
) {
    // The caller's modifier comes first in the chain, followed by full width and a 72 dp height;
    // the 16 dp horizontal padding narrows the space the row below can fill.
    BottomAppBar(
        modifier
            .fillMaxWidth()
            .height(72.dp),
        backgroundColor = InitiumTheme.colors.backgroundColors.primary,
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        FmcConstructorBottomBar(
            priceTitle = priceTitle,
            description = description,
            buttonTitle = buttonTitle,
            onContinueButtonClick = onContinueButtonClick
        )
    }
}

@Composable
fun FmcConstructorBottomBar(
    priceTitle: String,
    description: String,
    buttonTitle: String,
    onContinueButtonClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The text column and the button both have weight 1f, so the width left after the 20 dp
        // spacer is split evenly. For example, a 392 dp bar leaves a 360 dp row after padding, and
        // each side gets (360 − 20) / 2 = 170 dp.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // maxLines = 1 on both texts keeps a long title or description to a single line, so
            // the column never grows taller than the bar.
            Text(
                text = priceTitle,
                modifier = Modifier.fillMaxWidth(),
                color = InitiumTheme.colors.textColors.primary,
                maxLines = 1,
                style = InitiumTheme.typography.h4,
            )
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = InitiumTheme.colors.textColors.secondary,
                maxLines = 1,
                style = InitiumTheme.typography.body2
            )
        }

        Spacer(Modifier.width(20.dp))

        InitiumButton(
            onClick = onContinueButtonClick,
            modifier = Modifier.weight(1f),
            contentPadding = InitiumButtonDefaults.ContentPadding.medium()
        ) {
            // The title is uppercased here with Kotlin's locale-independent uppercase(), so
            // callers pass it in normal case.
            Text(
                text = buttonTitle.uppercase(),
                color = InitiumTheme.colors.textColors.primary,
                maxLines = 1,
                style = InitiumTheme.typography.body1Medium
            )
        }
    }
}

/**
 * Renders the inner row alone with fixed sample strings and a click that does nothing.
 */
@Composable
private fun PreviewBottomBarContent() {
    FmcConstructorBottomBar(
        priceTitle = "4 480 \u20b8",
        description = "\u0410\u0431\u043e\u043d\u043f\u043b\u0430\u0442\u0430 \u0437\u0430 \u043c\u0435\u0441\u044f\u0446",
        buttonTitle = "\u041f\u0440\u043e\u0434\u043e\u043b\u0436\u0438\u0442\u044c",
        onContinueButtonClick = {}
    )
}
