/*
 * Binds four view-model flows to a tariff fragment's views while its view lifecycle is at least
 * STARTED. repeatOnLifecycle restarts the block each time that state is reached and cancels it
 * when the view drops below it, so no collector outlives the view. It suspends until the lifecycle
 * is destroyed. The refresh flag, fixed at construction, changes how service results and the
 * action text are shown.
 */
package app.dashboard2

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import my.beeline.hub.R

class TariffInitDataLoader(@JvmField val fragment: MyTariffFragment, @JvmField val refresh: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each collect runs in its own child coroutine so the four run concurrently, since a
        // collect does not return while its flow keeps emitting.
        launch {
            fragment.tariffViewModel.offers.collect {
                fragment.adapter?.setItems(it)
            }
        }
        launch {
            fragment.tariffViewModel.bundles.collect {
                // Each bundles emission builds and shows a new bottom sheet.
                val dialog = BottomSheetDialog(fragment.requireContext(), R.style.ThemeOverlayBase_BottomSheetDialog)
                dialog.setContentView(R.layout.layout_bottom_sheet_bundles)
                val name = dialog.findViewById<TextView>(R.id.group_name)
                val description = dialog.findViewById<TextView>(R.id.bundle_name)
                val icon = dialog.findViewById<ImageView>(R.id.bundle_icon)
                if (name != null) {
                    name.text = it.name
                }
                if (description != null) {
                    // Only the first bundle is shown; a null or empty list gives null text and
                    // null icon url.
                    description.text = it.bundles?.getOrNull(0)?.name
                }
                if (icon != null) {
                    val url = it.bundles?.let {
                        val it2 = it.getOrNull(0) ?: return@let null
                        it2.iconUrl
                    }
                    icon.load(url)
                }
                val closeButton = dialog.findViewById<MaterialButton>(R.id.btn_close)
                closeButton?.setOnClickListener(B2BRoamingDetailsComponent(0, dialog))
                dialog.show()
                // A null group name is tracked as an empty bonusType, so the event map never holds
                // null.
                var name2 = it.name
                if (name2 == null) {
                    name2 = ""
                }
                fragment.tariffViewModel.dataSource.trackEvent("mytariff_bonus", mapOf("bonusType" to name2))
            }
        }
        launch {
            fragment.tariffViewModel.services.collect {
                // On refresh the container is hidden and the boolean picks which view to reveal:
                // true shows loadedView and false shows emptyView.
                if (refresh) {
                    fragment.mBinding.container.isVisible = false
                    if (it)
                        fragment.mBinding.loadedView.isVisible = true
                    else
                        fragment.mBinding.emptyView.isVisible = true
                } else {
                    fragment.mBinding.container.isVisible = it
                }
            }
        }
        launch {
            fragment.tariffViewModel.actions.collect {
                // The pair's first value supplies the date, price and amount, and its second is
                // the action text, used only when refresh is false.
                fragment.mBinding.actionText.text = when {
                    refresh -> fragment.stringProvider.translate("fttb.priceplan.pay")
                    else -> it.second
                }
                fragment.mBinding.title.text = it.first.nextDateText
                fragment.mBinding.priceView.text = it.first.price?.text
                // The badge is shown only when amount is non-null, and nothing here hides it again
                // on a later emission.
                it.first.amount?.let { amount ->
                    fragment.mBinding.badge.isVisible = true
                    fragment.mBinding.badge.text = amount.toInt().toString()
                }
            }
        }
    }
}
