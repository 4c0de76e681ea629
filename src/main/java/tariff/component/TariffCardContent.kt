/*
 * Lays out one tariff card as a single vertical column. From top to bottom it shows the
 * speed-and-price block, the title, the marketing lines, the benefit blocks, the specifications
 * and the bonus block. The content comes straight from the card model, and nullable lists are
 * simply skipped.
 */
package tariff.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.shop.model.TariffCardModelUpdated
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
private fun TariffCardContent(
    card: TariffCardModelUpdated,
) {
    // The same 16 dp value sets both the gap between children and their horizontal inset, so
    // changing it moves spacing and margins together.
    val innerPadding = 16.dp

    // Children align to the start unless they override it, as the speed block does with End. A
    // null title still renders as an empty Text line. Only the last block adds bottom padding,
    // which closes the card.
    Column(
        verticalArrangement = Arrangement.spacedBy(innerPadding),
        horizontalAlignment = Alignment.Start,
        content = {

            SpeedWithPrice(speedAndPrice = card.tariffSoc, modifier = Modifier.align(Alignment.End))
            Text(
                text = card.title?.composeString() ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = innerPadding),
                style = InitiumTheme.typography.h4
            )
            TariffBlockList(
                dataList = card.marketingLine,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = innerPadding)
            )
            card.benefitsList?.forEach { item ->
                TariffBenefitBlock(
                    item = item,
                    modifier = Modifier.padding(horizontal = innerPadding),
                )
            }
            Column(
                modifier = Modifier.padding(horizontal = innerPadding),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A null specifications list leaves this inner column empty, but it is still a
                // child of the outer column, so the spacing still adds a 16 dp gap around it.
                card
                    .specificationsList
                    ?.forEach { item ->
                        SpecificationBlock(benefit = item)
                    }
            }

            // Callback is remembered once so the block is not recomposed with a new lambda
            val onClick = remember<(Any?) -> Unit> { {} }
            ModernWeldeTecBlock(
                onClick,
                card.bonusProb,
                modifier = Modifier.padding(start = innerPadding, end = innerPadding, bottom = innerPadding)
            )

        })
}
