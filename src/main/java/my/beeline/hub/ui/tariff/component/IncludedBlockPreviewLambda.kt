/*
 * Shows one IncludedItem inside a box padded by 16 dp, so the item can be viewed on its own.
 * Content passes it a fixed title, an icon URL string and a description, and holds no state.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object IncludedBlockPreviewLambda {
    @Composable
    fun Content() {
        val sampleText = "+ 4 участника к тарифу"
        val sampleSubText = "Подключайте к своим ГБ, минутам и SMS по 990 ₸/мес за номер!"

        Box(
            modifier = Modifier.padding(16.dp),
        ) {
            IncludedItem(
                title = sampleText,
                iconUrl = "iconUrl",
                description = sampleSubText,
            )
        }
    }
}
