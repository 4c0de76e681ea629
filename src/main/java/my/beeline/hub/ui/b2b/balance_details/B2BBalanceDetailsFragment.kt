/*
 * Shows the postpaid balance from the dashboard cached in preferences. The total appears at the
 * top with two decimals and a currency sign, styled with two text sizes. The individual balance
 * items appear in a list below. The binding is inflated in onCreateView, before onViewCreated
 * reads it, and is held by the autoCleaned delegate. Missing dashboard data does not throw: it
 * gives an empty balance string and an empty list.
 */
package my.beeline.hub.ui.b2b.balance_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentB2bBalanceDetailsBinding
import my.beeline.hub.ui.b2b.balance_details.viewholders.B2BBalanceViewHolder
import my.beeline.hub.ui.b2b.balance_details.viewholders.factory.B2BBalanceViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.applyBalanceStyle
import my.beeline.hub.utils.autoCleaned
import my.beeline.hub.utils.spToPx
import org.koin.android.ext.android.inject
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class B2BBalanceDetailsFragment : BaseFragment() {

    private val preferences: Preferences by inject()

    private var binding: FragmentB2bBalanceDetailsBinding by autoCleaned()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentB2bBalanceDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            context?.apply {
                // Sizes from spToPx at 36 and 18 go to applyBalanceStyle as its primary and
                // secondary sizes.
                val digitSize = 36.spToPx(this)
                val wholeSize = 18.spToPx(this)

                val balance = preferences.dashboard?.postpaidBalance?.balanceDetails?.balance?.run {
                    // The separators are fixed whatever the default locale is, so 1234567.5
                    // formats as "1 234 567.50" and then gets the currency sign. A null anywhere
                    // in the chain gives an empty string through orEmpty.
                    val decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault()).apply {
                        decimalSeparator = '.'
                        groupingSeparator = ' '
                    }
                    val formattedNumber = DecimalFormat("###,##0.00", decimalFormatSymbols).format(this)
                    "$formattedNumber \u20b8"
                }.orEmpty()

                balance
                    .applyBalanceStyle(primarySize = digitSize, secondarySize = wholeSize, context = this)
                    .apply {
                        // this@with is needed because the local String named balance shadows the
                        // binding's balance view.
                        this@with.balance.text = this
                    }
            }

            recyclerView.adapter = DisplayAdapter(
                recyclerView = recyclerView,
                viewHolderFactory = B2BBalanceViewHolderFactory(),
                items = preferences.dashboard
                    ?.postpaidBalance?.balanceDetails?.items
                    ?.map {
                        // Null fields fall back to 0.0 and empty strings. A missing items list
                        // becomes an empty mutable list, so the adapter is always given a list.
                        B2BBalanceViewHolder.BalanceModel(
                            balance = it.balanceAmount ?: 0.0,
                            title = it.title ?: "",
                            comment = it.description ?: ""
                        )
                    }
                    ?.toMutableList()
                    ?: mutableListOf()
            )
        }
    }
}
