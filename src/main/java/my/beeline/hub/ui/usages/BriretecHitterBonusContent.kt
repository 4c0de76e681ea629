/*
 * Renders, inside a Column, the additional free-services block for the "briretec_hitter_bonus"
 * balance category, with a translated ad text, the superpowers from additionalFreeContentHolder
 * and a click callback. It reads that state from the PricePlanUsagesFragment passed in as
 * viewModel on each composition and keeps none of it.
 */
package my.beeline.hub.ui.usages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.data.models.superpower.SuperPower
import my.beeline.hub.ui.tariff.component.AdditionalFreeServiceBlock
import java.util.Locale

class BriretecHitterBonusContent(
    private val viewModel: PricePlanUsagesFragment
) {
    @Composable
    operator fun invoke() {
        Column {
            // Only the "briretec_hitter_bonus" category gets the block; for any other or a null
            // selection the Column stays empty.
            if (viewModel.balanceCategory?.id == "briretec_hitter_bonus") {
                // суперсилы подключённой группы без "simply"
                val superPowers = buildList<SuperPower> {
                    // Missing holder data or a missing superpowers list gives an empty list, but
                    // the block is still shown; the name check lowercases with Locale.ROOT, so
                    // "SIMPLY" is dropped too, while a null name is kept.
                    viewModel.additionalFreeContentHolder.data?.superpowers
                        ?.filter { it.name?.lowercase(Locale.ROOT) != "simply" }
                        ?.let { addAll(it) }
                }
                AdditionalFreeServiceBlock(
                    viewModel.configProvider.translate("tariff_spec.briretec_hitter_ad_text"),
                    superPowers,
                    viewModel::openSuperPowerContent,
                    Modifier.padding(horizontal = 16.dp)
                )
            }
        }
    }
}
