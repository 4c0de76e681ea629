/*
 * Builds the clickable tariff card on a static background: a title, an optional free-social-media
 * block, rows for each bundle group, an optional super-power section and a footer. A black badge
 * is laid over the top-right corner through the enclosing Box; it is declared after the column, so
 * it is drawn on top. A group whose first bundle carries icons becomes an icon stack. Every other
 * group lists each of its non-family bundles that is flagged for the short list, as either an
 * unlimited row or a value row.
 */
package app.velveria.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import app.tariff.FreeSocialMediaModel
import app.tariff.ImageStackModel
import app.tariff.TariffCardModel

/**
 * Only the top-end and bottom-start corners are rounded, so the badge sits snugly in the card's
 * top-right corner. A null text still draws the black background and padding, with an empty string
 * as the text.
 */
@Composable
fun MiniHeader(text: String?, modifier: Modifier = Modifier) {

    val typography = AppTheme.typography

    Text(
        text = text ?: "",
        modifier = modifier
            .background(color = Color.Black, shape = RoundedCornerShape(topEnd = 12.dp, bottomStart = 12.dp))
            .padding(horizontal = 16.dp, vertical = 4.dp),
        color = Color.White,
        style = typography.caption
    )
}

@Composable
fun TariffCard(
    onClick: () -> Unit,
    model: TariffCardModel,
    modifier: Modifier = Modifier,
) {
    // Clipping before clickable keeps the ripple inside the large shape, and the Box lets the
    // badge overlap the column.
    Box(
        modifier = modifier
            .clip(AppTheme.shapes.large)
            .clickable(onClick = onClick),
    ) {
        Column(
            modifier = Modifier.background(color = AppTheme.colors.background.staticColor),
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(
                    text = model.name,
                    style = AppTheme.typography.title.copy(color = AppTheme.colors.label.primary),
                )
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    model.freeSocialMedia?.let {
                        FreeSocialMediaBlock(
                            FreeSocialMediaModel(it.subtitle, it.title, it.iconUrls),
                            Modifier.fillMaxWidth(),
                        )
                    }
                    for (group in model.bundleGroups) {
                        // An icon list that is present but empty still takes the stack path and
                        // shows a stack with no images. Null bundles or null icons fall through to
                        // the loop below, which does nothing when bundles is null.
                        val icons = group.bundles?.firstOrNull()?.icons
                        if (icons != null) {
                            // A group whose first bundle has icons is shown as an icon stack
                            ImageStackBlock(
                                ImageStackModel(
                                    group.name ?: "",
                                    group.bundles?.firstOrNull()?.icons ?: emptyList(),
                                ),
                                Modifier.fillMaxWidth(),
                            )
                            continue
                        }
                        group.bundles?.forEach { bundle ->
                            val bundleType = bundle.bundleType
                            // Family bundles are left out of the short list
                            if (bundleType == null || !bundleType.startsWith("family_")) {
                                // Only an explicit true shows the bundle, so null counts as
                                // hidden. isUnlimited is read the same way, so a null there gives
                                // a value row.
                                if (bundle.isShortListShow == true) {
                                    val description = bundle.shortListDescription ?: ""
                                    if (bundle.isUnlimited == true) {
                                        UnlimitedBundleRow(description)
                                    } else {
                                        // toInt truncates the amount toward zero, so an amount of
                                        // 2.9 shows as "2".
                                        BundleValueRow(
                                            bundle.value?.amount?.toInt().toString(),
                                            description,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // A block with an empty list is skipped entirely, so its title never appears
                // without any chips.
                model.superPowerBlock
                    ?.takeIf { it.superPowerList.isNotEmpty() }
                    ?.let { SuperPowerBlock(it) }

                Spacer(modifier = Modifier.height(8.dp))

                TariffCardFooter(model.footerTitle, model.footerValue, model.footerSubtitle)
            }
        }

        // A null or empty badge text draws no badge here, so MiniHeader's own null fallback is
        // never reached from this card.
        model.miniHeader
            ?.takeIf { it.isNotEmpty() }
            ?.let { MiniHeader(it, Modifier.align(Alignment.TopEnd)) }
    }
}
