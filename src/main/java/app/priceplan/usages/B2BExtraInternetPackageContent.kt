/*
 * Draws a card offering an extra internet package: an optional title, description and monthly
 * per-device price, then a full-width button that forwards taps to onConnectClick. Each text is
 * shown only when its value is non-null. The button is always shown, even when all three texts are
 * null.
 */
package app.priceplan.usages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.callbacks2.UtilityHelpers
import app.designsystem.theme.AppTheme
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.R

@Composable
fun B2BExtraInternetPackageContent(
    title: String?,
    description: String?,
    price: String?,
    buttonText: String,
    onConnectClick: () -> Unit,
    modifier: Modifier
) {
    // The context is read here because the price line needs string resources, and a composition
    // local can only be read from composable code.
    val context = LocalContext.current
    
    // The background comes before the padding, so the medium-shape fill covers the whole card and
    // the 16 dp inset applies only to the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface.on.defaultColor.lvl2, AppTheme.shapes.medium)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (title != null) {
            app.designsystem.text.Text(
                text = title,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.body1
            )
        }
        
        if (description != null) {
            app.designsystem.text.Text(
                text = description,
                modifier = Modifier.padding(top = 8.dp),
                color = AppTheme.colors.label.secondary,
                style = AppTheme.typography.body2
            )
        }
        
        if (price != null) {
            // This builds one line from three parts: the per_device_price resource with price as
            // its format argument, then " / ", then the per_month text.
            app.designsystem.text.Text(
                text = UtilityHelpers.concatThree(
                    context.getString(R.string.per_device_price, price),
                    " / ",
                    context.getString(R.string.per_month)
                ),
                modifier = Modifier.padding(top = 12.dp),
                color = AppTheme.colors.label.paragraph,
                style = AppTheme.typography.body1
            )
        }
        
        InitiumStandardButton(
            text = buttonText,
            onClick = onConnectClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
        )
    }
}
