/*
 * Renders a promotional block on a diagonal gradient built from the theme's decorative fill and
 * accent colors, in either a full or a compact layout. shopContractBlock draws the gradient on an
 * outer Box and picks defaultContent or compactContent by its compact flag. compactShopOfferBlock
 * skips the Box and calls compactContent directly for a ShopOfferModel, chaining clip, gradient
 * and padding onto the caller's modifier. In both layouts a null or empty description is left out,
 * and every text is capped at two lines with an ellipsis.
 */
package tariff.component

import app.shop.model.ShopOfferModel
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import compose.composeString
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import designsystem.icons.SmartphonePlus
import icon.AppIcon
import text.AppText
import theme.AppTheme
import theme2.BrushStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun shopContractBlock(
    title: String,
    modifier: Modifier,
    compact: Boolean = false,
    description: String?,
    buttonText: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // The stops run fill, accent, fill, so the accent shows as a band between the MIN_BOUNDS and
    // MAX_BOUNDS offsets while both ends blend into the fill color.
    val backgroundBrush = Brush.linearGradient(
        colors = listOf(
            AppTheme.theme.decorative.colors.fill,
            AppTheme.theme.decorative.colors.accent,
            AppTheme.theme.decorative.colors.fill,
        ),
        start = MIN_BOUNDS,
        end = MAX_BOUNDS,
    )

    // The background is chained after the caller's modifier, so any padding the caller passes sits
    // outside the gradient. The inset inside the gradient comes from the fresh Modifier each
    // content branch receives.
    Box(
        modifier = modifier
            .background(backgroundBrush),
    ) {
        // Only the full layout is given buttonText and onClick. With compact set to true, both are
        // dropped even when the caller supplies them, so a compact block never shows a button.
        if (!compact) {
            defaultContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                title = title,
                description = description,
                buttonText = buttonText,
                onClick = onClick,
            )
        } else {
            // The compact inset is 12 dp by 4 dp, against 16 dp by 24 dp in the full layout.
            // compactShopOfferBlock repeats the same 12 by 4 values so both compact variants line
            // up.
            compactContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                title = title,
                description = description,
            )
        }
    }
}

@Composable
fun compactContent(
    title: String,
    modifier: Modifier,
    description: String?,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(
            painter = painterResource(id = Res.drawable.ic_leisure_pallet),
            contentDescription = null,
            tint = AppTheme.theme.palette.text.color,
        )

        // weight(1f) gives the text column whatever width is left after the icon and the 8 dp gap.
        // A long title then wraps and ellipsizes instead of pushing the icon aside.
        Column(modifier = Modifier.weight(1f)) {
            AppText(
                text = title,
                color = AppTheme.theme.palette.text.color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.compactTitle,
            )

            // isNullOrEmpty treats null and "" alike. In either case only the title row is drawn.
            if (!description.isNullOrEmpty()) {
                AppText(
                    text = description,
                    color = AppTheme.theme.palette.text.color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.compactDescription,
                )
            }
        }
    }
}

@Composable
fun defaultContent(
    title: String,
    modifier: Modifier,
    description: String?,
    buttonText: String?,
    onClick: (() -> Unit)?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The full layout uses a vector icon, while the compact layout loads a drawable
            // resource through painterResource.
            AppIcon(
                imageVector = SmartphonePlus,
                contentDescription = null,
                tint = AppTheme.theme.palette.text.color,
            )

            AppText(
                text = title,
                color = AppTheme.theme.palette.text.color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.title,
            )
        }

        if (!description.isNullOrEmpty()) {
            AppText(
                text = description,
                color = AppTheme.theme.palette.text.color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.description,
            )
        }

        // The button is shown only when both its label and its action are present
        if (!buttonText.isNullOrEmpty() && onClick != null) {
            InitiumStandardButton(
                text = buttonText,
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth(),
                colors = InitiumButtonDefaults.Colors.secondary(
                    backgroundBrush = BrushStyle.SolidBrush(
                        color = AppTheme.theme.decorative.colors.surface,
                    ),
                ),
            )
        }
    }
}

@Composable
fun compactShopOfferBlock(
    offer: ShopOfferModel?,
    modifier: Modifier,
) {
    // A null offer returns before anything is emitted, so the caller gets no UI and no empty
    // gradient.
    if (offer == null) return

    // Modifier order matters here. clip comes before background so the gradient is cut to the
    // theme shape. padding comes last so it insets the text inside the gradient.
    compactContent(
        modifier = modifier
            .clip(AppTheme.dimens.shape)
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        AppTheme.theme.decorative.colors.fill,
                        AppTheme.theme.decorative.colors.accent,
                        AppTheme.theme.decorative.colors.fill,
                    ),
                    start = MIN_BOUNDS,
                    end = MAX_BOUNDS,
                ),
            )
            .padding(horizontal = 12.dp, vertical = 4.dp),
        title = offer.title.composeString(),
        description = offer.description.composeString(),
    )
}
