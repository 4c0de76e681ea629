package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlin.collections.emptyList
import my.beeline.hub.coredata.models.BlsOffer

@Composable
fun ExpandablePricePlanBlockLambda() {
    Box(
        modifier = Modifier
            .padding(16.dp)
    ) {
        // The empty list is turned into a snapshot state list because the block's included services
        // take that type. No offers are rendered.
        ExpandablePricePlanBlock(
            "Секция - за что плачу",
            includedServices = emptyList<BlsOffer>().toMutableStateList()
        )
    }
}
