/*
 * Renders a bottom-sheet body for a contact number: the number as a title, a header, two
 * paragraphs each led by an icon, and a row with Close and call buttons. Every text slot accepts
 * null and shows an empty string in its place. The composable holds no state and reports closing
 * and calling only through the onClose and onCall callbacks. The call button's label depends on
 * whether the number contains a digit.
 */
package ui.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import designsystem.icon.Icon
import theme.AppTheme
import java.util.regex.Pattern
import my.beeline.hub.R

@Composable
fun WeldeTecMainContactNumberBottomSheet(
    number: String?,
    header: String?,
    body: String?,
    footer: String?,
    modifier: Modifier = Modifier,
    onCall: () -> Unit,
    onClose: () -> Unit,
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Text(
            text = number ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 16.dp),
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.title
        )
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = header ?: "",
                modifier = Modifier
                    .fillMaxWidth(),
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.subtitle
            )
            Row(modifier = Modifier.padding(vertical = 24.dp), verticalAlignment = Alignment.Top) {
                // The tile's corners are rounded because it is clipped to the 12dp rounded shape
                // before the background is drawn; the RectangleShape background alone would stay
                // square. The 8dp inner padding puts the 24dp icon in a 40dp tile.
                Column(modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppTheme.colors.decorative.gray.surface, shape = RectangleShape)
                    .padding(8.dp)) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services read only the text next to it.
                    Icon(
                        painter = painterResource(R.drawable.ic__24__privat_x_clock),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = AppTheme.colors.decorative.gray.onSurface
                    )
                }
                // Here fillMaxWidth takes the width left after the icon tile, and the 16dp start
                // padding separates the text from the tile.
                Text(
                    text = body ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    color = AppTheme.colors.label.paragraph,
                    style = AppTheme.typography.paragraph
                )
            }
            // Same tile-and-text layout as the row above, but with no vertical padding, so it sits
            // directly under the body row's 24dp bottom gap.
            Row( verticalAlignment = Alignment.Top) {
                Column(modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(
                            AppTheme.colors.decorative.gray.surface,
                            shape = RectangleShape
                        )
                        .padding(8.dp)) {
                    Icon(
                        painter = painterResource(R.drawable.ic__24__privat_x_info),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = AppTheme.colors.decorative.gray.onSurface
                    )
                }
                Text(
                    text = footer ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    color = AppTheme.colors.label.paragraph,
                    style = AppTheme.typography.paragraph
                )
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Both buttons take weight 1f, so they split the row equally. The 8dp end padding on
            // Close sits inside its half and forms the gap between the two buttons.
            InitiumStandardButton(
                text = stringResource(R.string.close),
                onClick = onClose,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                colors = InitiumButtonDefaults.Colors.secondary(),
            )
            // Label examples: "12-34" and "ext. 5" contain a digit and get call_contact; "N/A", an
            // empty string or null get wrong_phone_number. The click goes to onCall with either
            // label.
            InitiumStandardButton(
                // Calling is offered only when the number contains at least one digit
                text = if (number != null && Pattern.compile("[0-9]").matcher(number).find()) {
                    stringResource(R.string.call_contact)
                } else {
                    stringResource(R.string.wrong_phone_number)
                },
                onClick = onCall,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
