/*
 * Shows a titled group of checkable feature chips and keeps it in step with the model's discount
 * observables. bind stores the model, clears the old chips and asks AsyncLayoutInflater for one
 * FeatureView per feature. Each finished inflation adds the view and fills it from the feature at
 * its child position. bindGeneration, raised by clearChips, makes callbacks from an earlier bind
 * do nothing. Checking a chip unchecks the others and, after a short delay, publishes the choice
 * to outObservable and the model's listener, while update relabels every chip's discount from a
 * parent message.
 */
package my.beeline.hub.ui.main.offers.priceplan.constructor.viewholders

import android.view.View
import android.widget.CompoundButton
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.view.children
import java.util.Observable
import java.util.Observer
import java.util.concurrent.atomic.AtomicInteger
import my.beeline.hub.R
import my.beeline.hub.data.models.bls.Feature
import my.beeline.hub.databinding.ItemFeatureGroupBinding
import my.beeline.hub.libraries.feature.FeatureView
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.offers.priceplan.constructor.DiscountAttrObservable

class FeatureGroupViewHolder(containerView: View) : DisplayViewHolder(containerView), Observer {

    private val binding = ItemFeatureGroupBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {

        if (item is FeatureGroupModel) {
            this.currentModel = item

            item.features.let { entries ->
                if (entries.isEmpty()) {
                    hideView()
                    return
                } else {

                    clearChips()

                    binding.run {
                        tvTitle.text = item.title
                        // One inflation per feature.
                        val generation = bindGeneration
                        repeat(entries.size) {
                            AsyncLayoutInflater(binding.chgContainer.context).inflate(
                                R.layout.layout_price_plan_feature, binding.chgContainer, callbackFor(generation)
                            )
                        }
                    }
                }
            }
        } else {
            this.currentModel = null
            clearChips()
        }
    }

    private var currentModel: FeatureGroupModel? = null

    /**
     * Counts chip rebuilds; a callback whose captured generation differs belongs to an earlier
     * bind.
     */
    private var bindGeneration = 0

    /**
     * Wraps inflateCallback so that a view finishing after a rebind is never added or filled.
     */
    private fun callbackFor(generation: Int) =
        AsyncLayoutInflater.OnInflateFinishedListener { view, resid, parent ->
            if (generation == bindGeneration) inflateCallback.onInflateFinished(view, resid, parent)
        }

    fun clearChips() {
        // Invalidates every inflation still in flight from the previous bind.
        bindGeneration++
        checkedButton = null
        binding.chgContainer.run {
            children.forEach {
                (it as? CompoundButton)?.setOnCheckedChangeListener(null)
            }
            removeAllViews()
        }
    }

    /**
     * Publishes "$" + type + ":" + selection, so type "speed" and selection "10" give "$speed:10";
     * a null selection or no bound model publishes nothing.
     */
    fun publishSelection(type: String, selection: String?) {
        selection?.takeIf { currentModel != null }?.let { mes ->
            currentModel?.outObservable?.value = "$$type:$mes"
        }
    }

    /**
     * Gives each inflated chip a distinct view id; the delayed check compares ids to tell chips
     * apart.
     */
    private val idCounter = AtomicInteger(0)

    override fun update(observable: Observable?, arg: Any?) {
        (observable as? DiscountAttrObservable)?.value?.let { parentMessage ->
            currentModel?.run {
                // Set once one chip has published, so later matches only update their own
                // discount.
                var hintChecked = false
                binding.chgContainer.children.forEach {
                    (it as? FeatureView)?.let { view ->
                        val selection = "$parentMessage$$type:${view.value}"
                        // Keys match by substring: parent "A", type "speed" and value "10" build
                        // "A$speed:10", which a key such as "A$speed:10$min:5" contains.
                        val matchingKey = this.discountsMappingMap
                                .filterKeys { it.contains(selection) }
                                .entries.firstOrNull()
                        // Only the first matching view publishes its selection
                        if (matchingKey?.value != null && !hintChecked) {
                            outObservable.value = selection
                            hintChecked = true
                        }
                        // With no matching key the discount is set to null.
                        view.discount = matchingKey?.value
                    }
                }
            }
        }
    }

    private val checkListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            // A check clears the group's other options first, so the tapped one is the last change.
            if (isChecked) binding.chgContainer.children.forEach { if (it !== buttonView) (it as? CompoundButton)?.isChecked = false }
            // An uncheck only forgets the pending chip if it is that same button.
            if (!isChecked) { if (checkedButton === buttonView) checkedButton = null; return@OnCheckedChangeListener }
            checkedButton = buttonView
            selectionPending = false
            // If another chip is checked within the 120 ms, checkedButton no longer has this id
            // and this run publishes nothing.
            buttonView.postDelayed(
                    {
                        val selection = checkedButton
                        if (selection != null && selection.id == buttonView.id) {
                            // Cleared first so the pending selection is handled at most once.
                            checkedButton = null
                            // The chip's tag is its {type, id} map (FeatureView); the model's
                            // listener takes the chosen option.
                            ((buttonView.tag as? Map<*, *>)?.get("id") as? String)?.let { mes ->
                                publishSelection(currentModel?.type ?: "", mes)
                                // The model's listener always receives true here, never an
                                // uncheck.
                                currentModel?.onCheckChListener?.onCheckedChanged(buttonView, true)
                            }
                        }
                    }, 120)
        }
    /**
     * The chip whose delayed publish is still pending, or null.
     */
    private var checkedButton: CompoundButton? = null
    private var selectionPending = false

    private val inflateCallback = AsyncLayoutInflater.OnInflateFinishedListener { view, _, _ ->
        try {
            checkedButton?.setOnCheckedChangeListener(null)
            // A view that is not a FeatureView throws here, before it is added, and the catch
            // skips it.
            view as FeatureView
            view.apply {
                binding.chgContainer.addView(this)
                // The feature is chosen by the view's position in the container, so the nth child
                // added shows features[n].
                val index = binding.chgContainer.indexOfChild(this)
                // The setters also fill the chip's {type, id} tag; the public fields alone would not.
                setType(currentModel!!.type)
                setValue(currentModel!!.features[index].id)
                text = currentModel!!.features[index].title
                details = currentModel!!.features[index].details
                id = idCounter.getAndIncrement()
                setOnCheckedChangeListener(checkListener)
            }
        }catch (e:Exception) {
            // Views that cannot be bound to a feature are skipped
        }
    }

    /**
     * discountsMappingMap maps selection strings, matched by substring in update, to the discount
     * text shown on a chip.
     */
    data class FeatureGroupModel(
            val type: String,
            val title: String,
            val features: List<Feature>,
            val checkedFeatureId: String?,
            val discountsMappingMap: Map<String, String>
    ) : DisplayItem() {
        var onCheckChListener: CompoundButton.OnCheckedChangeListener? = null
        var inObservable: DiscountAttrObservable? = null
        /**
         * Each model owns its own observable, which receives both chip selections and discount
         * matches.
         */
        val outObservable = DiscountAttrObservable()
    }
}
