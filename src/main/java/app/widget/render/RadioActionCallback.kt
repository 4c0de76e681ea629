/*
 * Packs several unrelated click actions into one no-argument function. Each branch reads its
 * target and argument through unchecked casts picked by the opcode. RadioListItemRenderer uses
 * opcode 0 to play a station in the showcase section.
 */
package app.widget.render

import androidx.compose.runtime.State
import app.analytics7.SectionType
import app.model2.RadioStation
import com.zalderio.flycommons.ResultCallback
import my.beeline.hub.feature.elmetix.ObbeFenComponent.State.WeldeTecOrderDateRange
import my.beeline.hub.feature.header.api.model.MultiAccountState
import priceplan3.PricePlanOfferComponentImpl
import priceplan3.PricePlanOfferState
import priceplan3.acceptFirstOffer
import radio.viewmodel.RadioStationsListViewModel
import java.util.HashMap

// Several callbacks share this class; the opcode selects which one runs.
class RadioActionCallback : () -> Unit {
    val opcode: Int
    val captured1: Any
    val captured2: Any

    /**
     * The argument order is captured1, opcode, captured2. If the opcode does not match the
     * captured types, the error only appears as a ClassCastException when the callback is invoked.
     */
    constructor(captured1: Any, opcode: Int, captured2: Any) {
        this.opcode = opcode
        this.captured1 = captured1
        this.captured2 = captured2
    }

    override fun invoke() {
        // Any opcode outside 0 to 3, negative ones included, runs the date-range branch.
        when (this.opcode) {
            0 -> {
                (this.captured1 as RadioStationsListViewModel).playStation(this.captured2 as RadioStation, SectionType.SHOWCASE)
            }

            1 -> {
                // A null account reaches the callback as an empty string.
                val token: String = (this.captured2 as MultiAccountState).account ?: ""
                (this.captured1 as (String) -> Unit).invoke(token)
            }

            2 -> {
                // The map is handed to the callback together with a fixed true as the second
                // argument.
                val data = this.captured2 as HashMap<Any?, Any?>
                (this.captured1 as ResultCallback).onResult(data, true)
            }

            3 -> (this.captured1 as PricePlanOfferComponentImpl).acceptFirstOffer(this.captured2 as State<PricePlanOfferState>)

            else -> {
                (this.captured1 as (WeldeTecOrderDateRange) -> Unit).invoke(this.captured2 as WeldeTecOrderDateRange)
            }
        }
    }
}
