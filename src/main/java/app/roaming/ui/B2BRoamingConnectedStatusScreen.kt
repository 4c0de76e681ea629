/*
 * Draws a success status screen: a centred check icon, an optional title, subtitle and numbered
 * step list, and a bottom button. B2BRoamingConnectedStatusScreen reads the nullable
 * StatusScreenData and hands its steps to StepsWithTextItem. StepsWithTextItem draws each step as
 * an accent badge plus text, with a short dotted connector between neighbouring steps. The screen
 * holds no state of its own and passes button clicks straight to the caller.
 */
package app.roaming.ui

import my.beeline.hub.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import button.FmcOfferBottomBarButton
import kotlinx.collections.immutable.ImmutableList
import my.beeline.hub.feature.b2broaming.ui.productDetails.ProductDetailsView
import theme.AppTheme

/**
 * Title, subtitle and steps are each skipped on their own when null. A null data therefore leaves
 * only the icon and a button labelled "OK".
 */
@Composable
fun B2BRoamingConnectedStatusScreen(
    data: ProductDetailsView.StatusScreenData?,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one above the button share leftover height equally, so the
        // icon-to-steps group sits vertically centred above the button. Removing either one pushes
        // the group to the top or bottom.
        Spacer(modifier = Modifier.weight(1f))

        // Status icon
        Image(
            painter = painterResource(R.drawable.ic_condition_ok),
            contentDescription = "",
            modifier = Modifier.size(104.dp),
        )

        // Title
        data?.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier.padding(start = 32.dp, end = 32.dp, top = 16.dp),
                style = AppTheme.typography.headline,
                color = AppTheme.colors.label.primary,
                textAlign = TextAlign.Center,
            )
        }

        // Subtitle
        data?.subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                modifier = Modifier.padding(start = 32.dp, end = 32.dp, top = 8.dp),
                style = AppTheme.typography.body,
                color = AppTheme.colors.label.secondary,
                textAlign = TextAlign.Center,
            )
        }

        // Steps list
        data?.steps?.let { steps ->
            StepsWithTextItem(
                steps = steps,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp),
            )
        }

        // Matches the weight of the top spacer; unequal weights would shift the group off centre.
        Spacer(modifier = Modifier.weight(1f))

        // Bottom button
        FmcOfferBottomBarButton(
            label = data?.primaryButtonText ?: "OK",
            onClick = onButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        )
    }
}

@Composable
fun StepsWithTextItem(
    steps: ImmutableList<String>,
    modifier: Modifier,
) {
    // The caller's modifier is applied before fillMaxWidth, so the caller's padding (16 dp at the
    // call site) narrows the area the width fills.
    Column(modifier = modifier.fillMaxWidth()) {
        // Step text is limited to two lines and ends in an ellipsis when longer, so each row's
        // height stays bounded.
        steps.forEachIndexed { index, step ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Step number badge
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(AppTheme.shapes.medium)
                        .background(
                            color = AppTheme.colors.action.accent.defaultColor,
                            shape = AppTheme.shapes.medium,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The badge shows the one-based position, so three steps read 1, 2 and 3.
                    Text(
                        text = (index + 1).toString(),
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.label.on.accent,
                    )
                }

                // Step text
                Text(
                    text = step,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.label.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }

            // Connectors appear only between steps: with three steps, indices 0 and 1 get one and
            // the last does not. An empty list draws nothing.
            if (index < steps.size - 1) {
                // Divider dots
                Column(
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Each connector is two 2×6 dp dashes spaced 8 dp apart, with 8 dp of vertical
                    // padding. The 10 dp horizontal padding keeps them under the 24 dp badge
                    // rather than at the row's left edge.
                    repeat(2) {
                        Box(
                            modifier = Modifier
                                .size(2.dp, 6.dp)
                                .clip(AppTheme.shapes.small)
                                .background(
                                    color = AppTheme.colors.action.accent.defaultColor,
                                    shape = AppTheme.shapes.small,
                                ),
                        )
                    }
                }
            }
        }
    }
}
