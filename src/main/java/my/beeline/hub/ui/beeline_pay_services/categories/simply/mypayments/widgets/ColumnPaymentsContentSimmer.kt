/*
 * Draws a loading placeholder for a payments list: three identical shimmering rows stacked in a
 * column. Each row is a flat card holding a left square, two text-like bars and a smaller trailing
 * square, all animated with the design system's shimmer modifier.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun ColumnPaymentsContentSimmer(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(vertical = 12.dp),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        // The count is fixed, so the placeholder never depends on how many payments later load;
        // the spacer also follows the last row, adding 8dp above the 12dp bottom padding.
        repeat(3) {
            PaymentItemContentSimmer()
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Composable
fun PaymentItemContentSimmer(
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = InitiumTheme.shapes.medium,
        backgroundColor = InitiumTheme.colors.backgroundColors.primary,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier
                    .size(32.dp)
                    .shimmer()
            )
            // weight(1f) gives this column all width left after the two squares, keeping the 24dp
            // box pinned at the right edge.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                // Fractions apply to the width inside the 16dp side padding: a 232dp column leaves
                // 200dp, giving bars of 140dp and 80dp.
                Box(
                    Modifier
                        .fillMaxWidth(0.7f)
                        .height(22.dp)
                        .shimmer(shape = RectangleShape)
                )
                // Stacked height is 22 + 4 + 18 = 44dp, taller than either square, so this column
                // sets the row height and the squares sit centred against it.
                Spacer(Modifier.height(4.dp))
                Box(
                    Modifier
                        .fillMaxWidth(0.4f)
                        .height(18.dp)
                        .shimmer(shape = RectangleShape)
                )
            }
            Box(
                Modifier
                    .size(24.dp)
                    .shimmer()
            )
        }
    }
}
