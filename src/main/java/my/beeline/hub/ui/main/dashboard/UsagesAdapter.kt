/*
 * Shows balance categories as RecyclerView rows, each with a name, current amount, expiry date, a
 * progress bar of the remaining share and exchange, plus and transfer icons whose visibility comes
 * from dashboard data in the injected Preferences. Rows are appended through
 * setAdditionalBalances, which redraws the whole list, and clear empties it without notifying.
 * onCreateViewHolder stores the parent's context in an adapter-level field that bind later reads
 * for colors and drawables, so a holder must be created before any bind runs. The isDisabled flag
 * applies to every row, and mListener receives card taps.
 */
package my.beeline.hub.ui.main.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import my.beeline.hub.R
import my.beeline.hub.data.models.dashboard.BalanceCategory
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.AdapterServiceRemainingBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.main.dashboard.viewholders.DisplayOnEventListener
import my.beeline.hub.utils.DataTransferUtil
import my.beeline.hub.utils.DateTimeUtils
import my.beeline.hub.utils.ExchangeBalanceUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UsagesAdapter : RecyclerView.Adapter<UsagesAdapter.UsagesViewHolder>(), KoinComponent {

    /**
     * Backing list for the rows; it is only appended to or cleared, never replaced.
     */
    private val items = arrayListOf<BalanceCategory>()
    private val preferences: Preferences by inject()
    private val localizationManager: LocalizationManager by inject()
    /**
     * Read on each bind, so changing it restyles rows only once they are bound again.
     */
    var isDisabled: Boolean = false
    /**
     * Assigned in onCreateViewHolder; reading it before any holder has been created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Holds only the most recently inflated row; each holder keeps its own binding, and bind uses
     * that one.
     */
    lateinit var binding: AdapterServiceRemainingBinding
    var mListener: DisplayOnEventListener? = null

    inner class UsagesViewHolder(val binding: AdapterServiceRemainingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view is set on every call, including resets such as the empty date and the hidden
         * labels, so a recycled row never shows values left over from an earlier category.
         */
        fun bind(balanceCategory: BalanceCategory): Unit = with(binding) {
            initialLabelTv.text = localizationManager.getString("out_of_initial_volume")
            // The first group can be null, hence the it?. calls below; the name, click listener
            // and colors are still set in that case.
            balanceCategory.getGroupFirst().also {
                root.isClickable = !isDisabled
                root.isEnabled = !isDisabled
                priceplanCard.setOnClickListener {
                    // The listener is looked up when the card is tapped, so it can be assigned
                    // after binding; nothing happens if it is null.
                    mListener?.onDisplayUsageHistory(balanceCategory)
                }
                name.text = balanceCategory.name

                if (isDisabled) {
                    name.setTextColor(ContextCompat.getColor(
                        this@UsagesAdapter.context,
                        R.color.gray_disabled
                    ))
                    amount.setTextColor(ContextCompat.getColor(
                        this@UsagesAdapter.context,
                        R.color.gray_disabled
                    ))
                } else {
                    name.setTextColor(ContextCompat.getColor(
                        this@UsagesAdapter.context,
                        R.color.black
                    ))
                    amount.setTextColor(ContextCompat.getColor(
                        this@UsagesAdapter.context,
                        R.color.black
                    ))
                }

                amount.text = it?.currentValue?.text

                // The let block ends with an assignment, which evaluates to Unit rather than null,
                // so the run branch runs only when the first balance or its expiration date is
                // null.
                it?.getBalanceFirst()?.expirationDate?.let { expDate ->
                    dateString.text =
                        localizationManager.getString("before_date_format")
                            .format(DateTimeUtils.convertDateToString(it.getBalanceFirst()!!.expirationDate!!))
                } ?: kotlin.run {
                    dateString.text = ""
                }

                ivExchange.visibility = if (
                    ExchangeBalanceUtil.showExchangeButton(balanceCategory, preferences)
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Keeps only services whose product is a one-time package; the plus icon is shown
                // when at least one remains.
                val dynamicFirstServicesList = preferences
                    .dashboard
                    ?.getAvailableServicesByCategory(balanceCategory.id, true)
                    ?.filter { serviceData ->
                        serviceData.product?.isOneTimePackage == true
                    }
                ivPlus.visibility = if (dynamicFirstServicesList.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // Falls back to false when the dashboard or its dataTransfer section is missing.
                val bonusEnabled =
                    preferences.dashboard?.dataTransfer?.bonusEnabled ?: false
                if (bonusEnabled) {
                    // The bonus image is loaded from a raw resource through Coil, while the plain
                    // icon is a drawable set directly.
                    ivTransfer.load(R.raw.data_transfer_bonus)
                } else {
                    ivTransfer.setImageResource(R.drawable.ic_plane_circle_yellow)
                }

                ivTransfer.visibility = if (DataTransferUtil.showTransferButton(
                        preferences.dashboard,
                        balanceCategory
                    )
                ) {

                    View.VISIBLE
                } else {
                    View.GONE
                }
                balanceProgressBar.max = 100
                balanceProgressBar.visibility = View.VISIBLE

                val balance = it?.currentValue?.rawValue?.amount
                val max = it?.initialValue?.rawValue?.amount
                // With no initial value or no raw amounts, the bar is drawn full and the "out of
                // initial volume" label and value are hidden.
                if (it?.initialValue == null || balance == null || max == null) {
                    balanceProgressBar.progress = 100
                    if (isDisabled) {
                        binding.balanceProgressBar.progressDrawable = ContextCompat.getDrawable(
                            this@UsagesAdapter.context,
                            R.drawable.progressbar_disable
                        )
                    } else {
                        binding.balanceProgressBar.progressDrawable = ContextCompat.getDrawable(
                            this@UsagesAdapter.context,
                            R.drawable.progressbar
                        )
                    }
                    initialLabelTv.visibility = View.GONE
                    initialValueTv.visibility = View.GONE
                } else {
                    // Remaining share of the initial volume, in percent
                    val residue = max.let { balance.times(100).div(it) }.toInt()
                    // Integer percent of the initial volume, e.g. balance 3 of max 60 gives 300 /
                    // 60 = 5.
                    balanceProgressBar.progress = residue
                    balanceProgressBar.isEnabled = !isDisabled
                    // The disabled style takes priority; otherwise a residue of 5 or less, such as
                    // the 5 above, selects the low drawable.
                    if (isDisabled) {
                        binding.balanceProgressBar.progressDrawable = ContextCompat.getDrawable(
                            this@UsagesAdapter.context,
                            R.drawable.progressbar_disable
                        )
                    } else if (residue > 5) {
                        binding.balanceProgressBar.progressDrawable = ContextCompat.getDrawable(
                            this@UsagesAdapter.context,
                            R.drawable.progressbar
                        )
                    } else {
                        binding.balanceProgressBar.progressDrawable = ContextCompat.getDrawable(
                            this@UsagesAdapter.context,
                            R.drawable.progressbar_low
                        )
                    }
                    initialLabelTv.visibility = View.VISIBLE
                    initialValueTv.visibility = View.VISIBLE
                    // The check above guarantees that initialValue is not null here.
                    initialValueTv.text = it.initialValue!!.text
                }
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * Appends rather than replaces, so calling it twice without clear() shows duplicate rows.
     */
    fun setAdditionalBalances(additionalBalances: List<BalanceCategory>) {
        items.addAll(additionalBalances)
        // Redraws every row, since the range of changed items is not reported.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UsagesViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsagesViewHolder {
        // Captured here for the colors and drawables that bind looks up.
        context = parent.context
        binding = AdapterServiceRemainingBinding.inflate(LayoutInflater.from(context),
            parent, false)
        return UsagesViewHolder(binding)
    }

    fun clear() {
        // Sends no notification, so the list keeps showing the old rows until a later notify, such
        // as the one in setAdditionalBalances.
        items.clear()
    }
}
