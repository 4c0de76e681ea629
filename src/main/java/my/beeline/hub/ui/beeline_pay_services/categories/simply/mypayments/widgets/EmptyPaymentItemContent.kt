/*
 * Draws a placeholder row with a fixed 32 dp star drawable followed by the caller's text, adding
 * 12 dp padding on every side after any modifier passed in; nothing in it is clickable.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme

private val textColor = Color(0xFF13152D)

@Composable
fun EmptyPaymentItemContent(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(vertical = 12.dp, horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so contentDescription is null and accessibility services skip
        // it.
        Image(
            modifier = Modifier.size(32.dp), painter = painterResource(id = R.drawable.ic_star), contentDescription = null
        )
        // The text wraps to at most three lines and ends with an ellipsis beyond that, while the
        // 16 dp start padding keeps it clear of the icon.
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = text,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = InitiumTheme.typography.subtitle2Medium
        )
    }
}
