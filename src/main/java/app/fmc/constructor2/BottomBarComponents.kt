/*
 * Draws a bottom bar row with a text column on the left and a primary button on the right, each
 * taking an equal share of the width. PricePlanCostBottomBar places that shared row in a
 * fixed-height BottomAppBar and maps its price fields onto it, turning a null subtitle into an
 * empty description line. The crossed-out second text is drawn by hand with drawWithContent
 * instead of a text decoration. The button label is shown uppercased.
 */
package app.fmc.constructor2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.ui.bottombar.BottomAppBar
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import designsystem.buttons.InitiumButtonType
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun FmcConstructorBottomBar(
    title: String,
    subtitle: String,
    description: String,
    buttonTitle: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 on both the column and the button splits the width left after the spacer
        // evenly. With one line allowed per text, long texts are cut rather than pushing the
        // button aside.
        Column(modifier = Modifier.weight(1f)) {
            Row {
                Text(
                    text = title,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(end = 8.dp),
                    color = InitiumTheme.colors.textColors.primary,
                    maxLines = 1,
                    style = InitiumTheme.typography.bodySB
                )
                // Because drawWithContent comes after padding in the chain, its size covers only
                // the text box. The line at half that height therefore crosses the middle of the
                // glyphs, not of the padded area.
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .drawWithContent(
                            remember<ContentDrawScope.() -> Unit> {
                                {
                                    // Content is drawn first so the line lands on top of the text.
                                    // For example, in a box 20px high the line runs at y=10 from
                                    // x=0 to the full width, 1dp thick.
                                    drawContent()
                                    // strike-through line across the middle of the text
                                    drawLine(
                                        color = Color.Gray,
                                        start = Offset(0f, size.height / 2),
                                        end = Offset(size.width, size.height / 2),
                                        strokeWidth = 1.dp.toPx()
                                    )
                                }
                            }
                        ),
                    color = InitiumTheme.colors.textColors.secondary,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = InitiumTheme.typography.footnoteR
                )
            }
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = InitiumTheme.colors.textColors.secondary,
                maxLines = 1,
                style = InitiumTheme.typography.footnoteR
            )
        }
        // With no content, 20dp padding on every side gives the spacer a 40dp width, which is the
        // gap between the text and the button.
        Spacer(modifier = Modifier.padding(20.dp))
        InitiumButton(
            onClick = onClick,
            modifier = Modifier.weight(1f),
            type = InitiumButtonType.primary()
        ) {
            Text(
                text = buttonTitle.uppercase(),
                color = InitiumTheme.colors.label.inverse.secondary,
                maxLines = 1,
                style = InitiumTheme.typography.footnoteSB
            )
        }
    }
}

@Composable
fun PricePlanCostBottomBar(
    modifier: Modifier = Modifier,
    priceTitle: String,
    fullPriceTitle: String,
    subtitle: String?,
    buttonTitle: String,
    onContinueButtonClick: () -> Unit
) {
    // The caller's modifier is extended with full width and a 72dp height rather than replaced.
    BottomAppBar(
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp),
        backgroundColor = InitiumTheme.colors.surface.onLevel.lvl1.background,
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // A null subtitle becomes an empty string, so the description Text is still laid out under
        // the prices.
        FmcConstructorBottomBar(
            title = priceTitle,
            subtitle = fullPriceTitle,
            description = subtitle.orEmpty(),
            buttonTitle = buttonTitle,
            onClick = onContinueButtonClick
        )
    }
}
