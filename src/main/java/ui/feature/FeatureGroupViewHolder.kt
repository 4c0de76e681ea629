/*
 * Shows a titled group of feature chips and updates their discounts. bind sets the title and
 * asynchronously inflates one featureview layout per feature into chgContainer. Each inflated view
 * gets featureObserver as its check listener when inflation finishes. As a java.util.Observer,
 * update takes a feature id from an ObservableText and builds a lookup key for each FeatureView
 * chip. It finds the matching discount in the model's map, sets it on the chip and publishes the
 * first matched key through the model's selectionNotifier.
 */
package ui.feature

import android.view.View
import android.widget.CompoundButton
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.view.iterator
import my.beeline.hub.databinding.ItemFeatureGroupBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import my.beeline.hub.R
import my.beeline.hub.data.models.bls.Feature
import my.beeline.hub.libraries.feature.FeatureView
import app.priceplan.constructor.ObservableText
import app.priceplan.constructor.PricePlanCheckedListener
import java.util.Observable
import java.util.Observer
import java.util.concurrent.atomic.AtomicInteger

class FeatureGroupViewHolder(containerView: View) : DisplayViewHolder(containerView),
    Observer {

    var model: FeatureGroupModel? = null

    var checkedButton: CompoundButton? = null

    var ignoreCheckedChange = false

    val binding = ItemFeatureGroupBinding.bind(containerView)

    val pendingRequests: AtomicInteger = AtomicInteger()

    val featureObserver = FeatureGroupObserver(this)

    /**
     * Inflations finish asynchronously, so chips enter the container in completion order, each
     * wired to featureObserver first.
     */
    val inflateCallback = AsyncLayoutInflater.OnInflateFinishedListener { view, _, parent ->
        (view as? CompoundButton)?.setOnCheckedChangeListener(featureObserver)
        parent?.addView(view)
    }

    override fun bind(position: Int, item: Any) {
        if (item is FeatureGroupModel) {
            model = item
            val features = item.features
            if (features.isNotEmpty()) {
                // Old chips are removed before the new group is inflated, so a rebound holder does
                // not keep the previous item's chips.
                clearChips()
                with(binding) {
                    tvTitle.text = item.title

                    repeat(features.size) {
                        AsyncLayoutInflater(chgContainer.context).inflate(
                            R.layout.featureview,
                            chgContainer,
                            inflateCallback
                        )
                    }
                }
            } else {
                // An empty feature list hides the row through hideUnsupported instead of
                // rebuilding chips.
                hideUnsupported()
            }
        } else {
            // Without a model, publishDiscountKey and update do nothing.
            model = null
            clearChips()
        }
    }

    fun clearChips() {
        // Listeners are detached before removal, so dropped chips stop reporting check changes to
        // featureObserver.
        for (view in binding.chgContainer) {
            (view as? CompoundButton)?.setOnCheckedChangeListener(null)
        }
        binding.chgContainer.removeAllViews()
    }

    fun publishDiscountKey(key: String?, value: String?) {
        if (value != null) {
            // With key "a" and value "b", this publishes "$a:b". A null value publishes nothing.
            model?.selectionNotifier?.text = "$$key:$value"
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        model?.let { model ->
            if (o is ObservableText) {
                o.text?.let { featureId ->
                    var discountPublished = false
                    for (chip in binding.chgContainer) {
                        if (chip is FeatureView) {
                            val featureValue = chip.getValue()

                            // For featureId "f1", type "T" and chip value "5", the key is
                            // "f1$T:5".
                            val discountKey = "$featureId\$${model.type}:$featureValue"

                            // This is a substring match over the map's keys, and the first hit in
                            // insertion order wins.
                            val discount = model.discountsMappingMap
                                .filterKeys { it.contains(discountKey) }
                                .entries.firstOrNull()?.value

                            // Only the first matching chip's key is published per update, but
                            // every chip gets setDiscount, where null clears it.
                            if (discount != null && !discountPublished) {
                                model.selectionNotifier.text = discountKey
                                discountPublished = true
                            }
                            chip.setDiscount(discount)
                        }
                    }
                }
            }
        }
    }

    /**
     * Data-class equality and copy cover only the constructor values. The state fields in the body
     * are left out, and each instance gets its own selectionNotifier.
     */
    data class FeatureGroupModel(
        val type: String,
        val title: String,
        val features: List<Feature>,
        val checkedFeatureId: String?,
        val discountsMappingMap: LinkedHashMap<String, String>
    ) : DisplayItem() {

        var discountsState: PricePlanCheckedListener? = null

        var checkedState: ObservableText? = null

        val selectionNotifier = ObservableText()
    }
}
