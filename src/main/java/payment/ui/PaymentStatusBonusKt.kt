/*
 * Renders a tappable promo card that announces a bonus and expands to show a longer description. A
 * remembered boolean holds the expanded state, and each click on the card flips it. The flip
 * recomposes the chevron icon and adds or removes the lower text block. Size changes are animated
 * over 300 ms with animateContentSize, so the card grows and shrinks instead of jumping. All text
 * comes from the supplied BonusLocale, with the bonus value inserted into the subtitle.
 */
package payment.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.icons.ChevronCircleDownOutlined
import app.designsystem.icons.ChevronCircleUpOutlined
import app.designsystem.text.Text
import app.partners.paymentstatus.PaymentView
import app.theme.AppTheme
import app.ui.cards.Card

@Composable
public fun showBonus(
    bonus: String,
    strings: PaymentView.BonusLocale,
    modifier: Modifier = Modifier
): Unit {
    // The interaction source is remembered so the clickable modifier keeps the same instance
    // across recompositions; with indication set to null no ripple is drawn on tap.
    val interactionSource = remember { MutableInteractionSource() }
    // Starts collapsed and survives recomposition but not configuration changes, since it uses
    // remember rather than rememberSaveable.
    val isActive = remember { mutableStateOf(false) }
    // fillMaxWidth comes before animateContentSize, so the width is pinned to the parent and in
    // practice only the height animates when the description opens or closes.
    Card(
        modifier = modifier.fillMaxWidth().animateContentSize(tween(300, easing = LinearOutSlowInEasing)).clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { isActive.value = (isActive.value.not()) }
        ),
        shape = AppTheme.shapes.medium,
        color = AppTheme.colors.surface.card.promo.fill
    ) {
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Row(Modifier, Arrangement.Start, Alignment.CenterVertically) {
                    Spacer(Modifier.width(8.dp))
                    // Leading icon is drawn from a drawable resource with a null content
                    // description, so accessibility services treat it as decorative.
                    Image(painterResource(2131231517), null)
                    Spacer(Modifier.width(8.dp))
                    Column(
                        modifier = Modifier.padding(vertical = 10.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = strings.title,
                            color = AppTheme.colors.text.accent.primary,
                            style = AppTheme.typography.label
                        )
                        Text(
                            text = String.format(strings.subtitle, bonus),
                            color = AppTheme.colors.text.accent.primary,
                            style = AppTheme.typography.body
                        )
                    }
                }
                // Chevron shows whether the description is expanded
                val chevron = if (isActive.value) ChevronCircleUpOutlined else ChevronCircleDownOutlined
                // Tinted with the same accent color as the text so the icon matches the card's
                // labels.
                Image(
                    imageVector = chevron,
                    contentDescription = null,
                    modifier = Modifier.padding(16.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.text.accent.primary)
                )
            }
            // The description block exists in composition only while expanded; collapsing removes
            // it, and animateContentSize on the card animates the height change both ways.
            if (isActive.value) {
                Column(
                    modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = strings.descriptionTitle,
                        color = AppTheme.colors.text.accent.primary,
                        style = AppTheme.typography.body
                    )
                    Text(
                        text = strings.description,
                        color = AppTheme.colors.text.accent.primary,
                        style = AppTheme.typography.caption
                    )
                }
            }
        }
    }
}
