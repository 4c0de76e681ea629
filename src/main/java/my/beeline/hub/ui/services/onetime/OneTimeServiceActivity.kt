/*
 * Shows the one-time service offers for a balance category as a list dialog on a portrait screen.
 * onCreate takes the category from the "BALANCE_CATEGORY" extra that getIntent sets and passes it
 * to the view model. Each list the view model publishes reaches onOneTimeServices, which turns it
 * into dialog rows and appends a cancel row. An ActivityFinisher is set as the dialog listener,
 * and the cancel row calls it.
 */
package my.beeline.hub.ui.services.onetime

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.display.DisplayItem
import app.ui.base.BaseActivity2
import my.beeline.hub.R
import app.onetime.ActivityFinisher
import app.ui.offers.BundleOfferViewHolder
import app.ui.offers.CancelViewHolder
import app.ui.offers.CityType
import app.ui.offers.GroupViewHolder
import dialog.ListDialogFragment
import my.beeline.hub.data.models.bls.OfferDataGroup
import offerdialog.OfferDialogAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.phone.setPortraitOrientation

class OneTimeServiceActivity : BaseActivity2() {

    internal val viewModel: OneTimeServiceViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_one_time_service)
        setPortraitOrientation()
        // A dialog restored on recreation has lost its items and listener, so it is removed and
        // shown afresh from the list below.
        (supportFragmentManager.findFragmentByTag("OneTimeServices") as? ListDialogFragment)?.dismiss()
        // The observer is registered before init runs, so the first result is not
        // missed. Each emission shows the offers dialog unless one is already showing.
        viewModel.oneTimeServicesResource.observe(this) { onOneTimeServices(it) }
        // The extra is required, so a start without it throws here; getIntent always sets it.
        viewModel.init(intent.getStringExtra("BALANCE_CATEGORY")!!)
    }

    /**
     * A null or empty list shows nothing, so the screen is left without a dialog.
     */
    fun onOneTimeServices(list: List<OfferDataGroup>?) {
        val balanceCategory = viewModel.balanceCategory

        if (!list.isNullOrEmpty() &&
            supportFragmentManager.findFragmentByTag("OneTimeServices") == null
        ) {
            val dialog = ListDialogFragment.Factory.create(OfferDialogAction(25))
            val dialogItems: List<DisplayItem> =
                if (list.size > 1) {
                    list.mapIndexed { groupIndex, group ->
                        val offers = group.services
                        val expanded = groupIndex == 0
                        // Picking an offer sets cancelled and dismisses the dialog, as the cancel
                        // row does, but this lambda itself does not call the listener.
                        val onSelect = { dialog.cancelled = true; dialog.dismiss() }
                        val children = offers.map {
                            BundleOfferViewHolder.ChildModel(
                                it,
                                balanceCategory,
                                onSelect,
                                true
                            )
                        }
                        // The title comes from the first offer's balance category: "calls_mobile"
                        // gives the all-calls title, "calls_city" the city-calls title, and
                        // anything else, including a null product, the generic bundle title. A
                        // group with no services throws here.
                        val offerName = offers[0].product?.balanceCategory.let {
                            when (it) {
                                "calls_mobile" -> getString(R.string.bee_calls_all)
                                "calls_city" -> getString(R.string.bee_calls_city)
                                else -> getString(R.string.bundle_offers_title)
                            }
                        }
                        // Uses the same test on the first offer as the title, so a city title
                        // always comes with CityType.CITY.
                        val cityType =
                            if (
                                offers[0].product?.balanceCategory == "calls_city"
                            ) CityType.CITY else CityType.OTHER
                        GroupViewHolder.GroupModel(
                            offerName,
                            ArrayList(children),
                            cityType,
                            balanceCategory,
                            expanded
                        )
                    }
                } else {
                    // A single group is shown as flat offer rows with no group header; these pass
                    // false as the last argument where grouped rows pass true.
                    val offers = list.first().services
                    offers.map {
                        val onSelect = { dialog.cancelled = true; dialog.dismiss() }
                        BundleOfferViewHolder.ChildModel(
                            it,
                            balanceCategory,
                            onSelect,
                            false
                        )
                    }
                }

            dialog.listener = ActivityFinisher(this)
            // Unlike offer selection, cancelling sets cancelled, notifies the ActivityFinisher
            // through onConfirm and only then dismisses.
            val onCancel = { dialog.cancelled = true; dialog.listener?.onConfirm(); dialog.dismiss() }
            val cancelModel = CancelViewHolder.CancelModel(
                balanceCategory,
                onCancel
            )
            // The cancel row always goes last, after every offer or group row.
            dialog.setItems(dialogItems + cancelModel)

            dialog.show(supportFragmentManager, "OneTimeServices")
        }
    }

    companion object {
        /**
         * Pairs with onCreate, which reads the category back under the same key.
         */
        fun getIntent(context: Context, category: String): Intent =
            Intent(context, OneTimeServiceActivity::class.java).putExtra("BALANCE_CATEGORY", category)
    }
}
