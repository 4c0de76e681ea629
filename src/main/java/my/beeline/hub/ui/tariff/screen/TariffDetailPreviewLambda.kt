/*
 * Renders TariffDetailScreen in an IDE preview, filling the screen with offer data parsed from a
 * bundled JSON asset and passed in through a preview component.
 */
package my.beeline.hub.ui.tariff.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.google.gson.Gson
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.ui.tariff.PreviewTariffDetailComponet

@Preview
@Composable
fun TariffDetailPreviewLambda() {
    val context = LocalContext.current
    // remember keeps the asset read and Gson parse to the first composition, not every
    // recomposition.
    val previewData = remember {
        val jsonString = context.assets.open("tariff_preview.json")
            .bufferedReader().use { it.readText() }
        val trdata = Gson().fromJson(jsonString, OfferData::class.java)
        trdata

    }
    TariffDetailScreen(
        component = PreviewTariffDetailComponet(previewData),
        modifier = Modifier.fillMaxSize()
    )
}
