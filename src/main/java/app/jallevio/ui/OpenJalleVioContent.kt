/*
 * Lays out the JalleVio card body: a fixed-width column holding the title with an arrow icon, the
 * subtitle and a button, with a card image on the right. State and the click callback are kept in
 * the class and read when invoke() composes. ButtonContent renders the button label.
 */
package app.jallevio.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.R

class OpenJalleVioContent(
    private val state: OpenJalleVioContract.State,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // SpaceBetween pushes the image to the far end. Only start padding is set, so the image
        // sits against the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The fixed 190 dp width makes long titles and subtitles wrap inside the column
            // instead of pushing the image aside.
            Column(
                modifier = Modifier.width(190.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Bottom alignment lines the arrow up with the lower edge of the title.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        text = state.title,
                        color = AppTheme.colors.text.inverse.primary,
                        style = AppTheme.typography.title
                    )

                    // The icon is decorative, so contentDescription is null and accessibility
                    // services skip it.
                    Image(
                        modifier = Modifier.padding(
                            start = 6.dp,
                            end = 9.dp
                        ),
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_56_orange),
                        contentDescription = null
                    )
                }


                // The subtitle takes iconColor from OpenJalleVio.kt rather than a theme colour.
                Text(
                    modifier = Modifier.padding(top = 8.dp, end = 4.dp),
                    text = state.subTitle,
                    color = iconColor,
                    style = AppTheme.typography.body
                )
                Spacer(Modifier.height(16.dp))

                // The button calls the same onClick as the enclosing card. Its padding and text
                // style both come from the ExtraSmall size object, so they stay matched.
                InitiumButton(
                    onClick = onClick,
                    contentPadding = InitiumButtonDefaults.Size.ExtraSmall.padding(),
                    content = {
                        ButtonContent(
                            state = state,
                            textStyle = InitiumButtonDefaults.Size.ExtraSmall
                        )(this)
                    }
                )
            }
            // This decorative image has no content description and is sized by its drawable's
            // intrinsic size.
            Image(
                painter = painterResource(id = R.drawable.img_simply_card),
                contentDescription = null,
            )
        }
    }
}
