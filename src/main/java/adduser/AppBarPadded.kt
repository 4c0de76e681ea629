package adduser

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import theme.AppTheme

/**
 * The add-user screen's heading bar: the app-bar title with vertical padding, and the invitation
 * price under it when the state has one.
 */
@Composable
internal fun AppBarPadded(title: String, price: String?, modifier: Modifier = Modifier) {
    Column(modifier = modifier.padding(vertical = 8.dp)) {
        Text(text = title, style = AppTheme.typography.title)
        if (price != null) {
            Text(
                text = price,
                modifier = Modifier.padding(top = 4.dp),
                color = AppTheme.colors.label.secondary,
                style = AppTheme.typography.body,
            )
        }
    }
}
