/*
 * Records a toggled button's feature choice: the tag's type and id go into the view model's
 * selections, then the matching offer is recomputed.
 */
package app.priceplan.constructor

import android.widget.CompoundButton

class PricePlanCheckedListener(private val viewModel: PricePlanConstructorViewModel2) :
        CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        val tag = compoundButton.tag as Map<String, String>
        val type = tag["type"]
        val id = tag["id"]
        // Runs on unchecking as well.
        if (type != null && id != null) {
            viewModel.selectedValues[type] = id
            viewModel.updateSelectedOffer()
        }
    }
}
