/*
 * Stacks up to three balance rows in a vertically centred column, in the fixed order first,
 * second, third. The first row is always drawn, and the other two only when non-null. Every row
 * fills the width, gets 2dp of vertical padding and shares one enabled flag, so disabling hides
 * all amounts together.
 */
@file:JvmName("BalanceLinesKt")

package balance.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
public fun BalanceLines(
    first: BalanceRowUiState,
    second: BalanceRowUiState?,
    third: BalanceRowUiState?,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        BalanceRow(
            balance = first,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 2.dp),
            enabled = enabled
        )
        // A null second row takes no space, so the third, if present, sits directly under the
        // first.
        second?.let {
            BalanceRow(
                balance = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 2.dp),
                enabled = enabled
            )
        }
        third?.let {
            BalanceRow(
                balance = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 2.dp),
                enabled = enabled
            )
        }
    }
}
