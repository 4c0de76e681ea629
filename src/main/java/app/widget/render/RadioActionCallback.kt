package app.widget.render

import androidx.compose.runtime.State
import app.analytics7.SectionType
import app.model2.RadioStation
import com.zalderio.flycommons.ResultCallback
import my.beeline.hub.feature.elmetix.ObbeFenComponent.State.WeldeTecOrderDateRange
import my.beeline.hub.feature.header.api.model.MultiAccountState
import my.beeline.selfservice.data.PortationData
import priceplan3.PricePlanOfferComponentImpl
import priceplan3.PricePlanOfferState
import radio.viewmodel.RadioStationsListViewModel
import java.util.HashMap

// Several callbacks share this class; the opcode selects which one runs.
class RadioActionCallback : () -> Unit {
    val opcode: Int
    val captured1: Any
    val captured2: Any

    /**
     * The expected types of both captured values depend on the opcode; a mismatch fails with
     * ClassCastException at invoke time.
     */
    constructor(captured1: Any, opcode: Int, captured2: Any) {
        this.opcode = opcode
        this.captured1 = captured1
        this.captured2 = captured2
    }

    override fun invoke() {
        when (this.opcode) {
            0 -> {
                (this.captured1 as RadioStationsListViewModel).playStation(this.captured2 as RadioStation, SectionType.SHOWCASE)
            }

            1 -> {
                // A missing account id is passed on as an empty string rather than null.
                val token: String = (this.captured2 as MultiAccountState).account ?: ""
                (this.captured1 as (String) -> Unit).invoke(token)
            }

            2 -> {
                val data = this.captured2 as HashMap<Any?, Any?>
                (this.captured1 as ResultCallback).onResult(data, true)
            }

            3 -> {
                val planState = (this.captured2 as State<*>).value as PricePlanOfferState
                // Assumes both tariffOffer and tariffCardModel are non-empty; index 0 throws
                // otherwise.
                val tariffCard = planState.tariffOffer[0]
                // When the card has no product, every derived field of the event is null.
                val updatedProduct = tariffCard.product?.let {
                    it.copy(price = it.price?.copy(text = planState.tariffCardModel[0].price))
                }
                // Emits a PortationData built from the first offer's product, with its price
                // replaced by the first card model's price.
                val eventSink = (this.captured1 as PricePlanOfferComponentImpl).eventSink
                val resultEvent = PortationData(
                    0, "", updatedProduct?.id, updatedProduct?.name,
                    updatedProduct?.bonusShortDescription,
                    updatedProduct?.price?.oldValue?.text,
                    updatedProduct?.price?.value?.text
                )
                eventSink.invoke(resultEvent)
            }

            else -> {
                (this.captured1 as (WeldeTecOrderDateRange) -> Unit).invoke(this.captured2 as WeldeTecOrderDateRange)
            }
        }
    }
}
