/*
 * Binds a card listing the mobile numbers attached to a plan. The constructor maps four layout
 * views into a FourFieldBinding. bind sets the translated labels, picks a count phrase by the
 * number of entries and fills a freshly built NumberAdapter.
 */
package app.priceplan

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import app.binding2.FourFieldBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.priceplan.adapters.NumberAdapter
import my.beeline.hub.ui.main.offers.priceplan.viewholders.adapter.MobileNumber
import localization.Translator
import org.koin.core.component.inject
import app.screens3.MyTariffFttbScreen
import my.beeline.hub.R

class MobileConnectionViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding: FourFieldBinding

    init {
        binding = containerView.run {
            // The binding field names do not match the layout ids: the title is numberCountView,
            // the subtitle is numbersLabel and the footer is the view with id titleView.
            FourFieldBinding(
                titleView = requiredViewById(R.id.numberCountView),
                subtitleView = requiredViewById(R.id.numbersLabel),
                recyclerView = requiredViewById(R.id.numbersList),
                footerView = requiredViewById(R.id.titleView)
            )
        }
        // the layout root is expected to be a LinearLayout
        containerView as LinearLayout
    }

    private val strings by inject<Translator>()
    private val service by inject<MyTariffFttbScreen>()

    override fun bind(position: Int, item: Any) {
        // A non-MobileConnectionModel item throws ClassCastException.
        item as MobileConnectionViewHolder.MobileConnectionModel

        binding.run {
            footerView.text = strings.translate("fttb.priceplan.mobileinternet")


            // The translation key is chosen by count and the count is formatted into it. For
            // example, 1 number uses numbersv1, 3 numbers use numbersv2, and 0 or 5+ use
            // numbersv3, each with the count as argument.
            subtitleView.text = String.format(
                when (item.numbers.size) {
                    1 -> strings.translate("fttb.priceplan.numbersv1")
                    in 2..4 -> strings.translate("fttb.priceplan.numbersv2")
                    else -> strings.translate("fttb.priceplan.numbersv3")
                }, item.numbers.size
            )

            titleView.text = strings.translate("fttb.priceplan.numbercount")

            // A new adapter is built on every bind and handed a NumberActionLambda wrapping this
            // holder.
            val adapter = NumberAdapter(NumberActionLambda(this@MobileConnectionViewHolder))
            recyclerView.run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
            // The list is submitted after the adapter is attached, so the RecyclerView shows these
            // numbers.
            adapter.submitList(item.numbers)
        }
    }

    data class MobileConnectionModel(
        val title: String?,
        val numbers: ArrayList<MobileNumber>,
    ) : DisplayItem()
}

private fun <T : View> View.requiredViewById(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
