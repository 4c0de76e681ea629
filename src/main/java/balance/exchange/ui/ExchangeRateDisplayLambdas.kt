/*
 * Holds three composable lambdas used as sample content: a 24 dp exchange icon tinted with the
 * theme's primary icon color, a padded row of two fixed value labels, and a column that shows
 * ExchangeRateDisplay twice under headings, once with ExchangeType.INTERNET and once with
 * ExchangeType.CALLS. Every text, amount and unit is a fixed literal, and both displays get an
 * empty callback.
 */
package balance.exchange.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import app.designsystem.icons.ArrowDoubleParallelCircleHorizontalFilled
import app.designsystem.text.Text
import theme.AppTheme
import balance.exchange.model.ExchangeType

// Composable content used by the exchange rate display
object ExchangeRateDisplayLambdas {
    val iconLambda: @Composable () -> Unit = @Composable { Icon(contentDescription = null, modifier = Modifier.size(24.dp), painter = ArrowDoubleParallelCircleHorizontalFilled, tint = AppTheme.colors.icon.primary) }

    val valueLabelsLambda: @Composable () -> Unit = @Composable {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both labels get null as their second argument.
            ExchangeValueLabel("1 GB", null)
            ExchangeValueLabel("100 MIN", null)
        }
    }

    val exchangeRatesLambda: @Composable () -> Unit = @Composable {
        Column {
            Text(
                text = "Обмен ГБ на минуты",
                modifier = Modifier.padding(16.dp),
                style = AppTheme.typography.subtitle1
            )
            Spacer(Modifier.size(8.dp))
            // Only the int is kept, not the state holder, so nothing here can change it, and the
            // display receives 1 and 10 on every composition.
            val gigabytes = remember { mutableIntStateOf(1) }.intValue
            val minutes = remember { mutableIntStateOf(10) }.intValue
            ExchangeRateDisplay(
                gigabytes,
                minutes,
                "ГБ",
                "МИН",
                ExchangeType.INTERNET,
                {},
                Modifier.fillMaxWidth().padding(16.dp)
            )

            Text(
                text = "Обмен Минут на ГБ",
                modifier = Modifier.padding(16.dp),
                style = AppTheme.typography.subtitle1
            )
            Spacer(Modifier.size(8.dp))
            // The calls variant passes its amounts in the opposite order, minutes first, with the
            // unit strings swapped to match.
            val callMinutes = remember { mutableIntStateOf(10) }.intValue
            val callGigabytes = remember { mutableIntStateOf(1) }.intValue
            ExchangeRateDisplay(
                callMinutes,
                callGigabytes,
                "МИН",
                "ГБ",
                ExchangeType.CALLS,
                {},
                Modifier.fillMaxWidth().padding(16.dp)
            )
        }
    }
}
