/*
 * Binds a UsageModel into a list row showing a remaining balance: its name, amount, an optional
 * expiry line and a progress bar. Inactive items get a disabled, unclickable row with grey text
 * and a grey bar. The bar shows current as a percentage of initial, and its drawable is chosen by
 * activity and by that percentage. When either number is null, the bar is drawn full and the
 * initial-value labels are hidden. The localized date format comes from a LocalizationManager that
 * Koin resolves lazily.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import java.util.Date
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.AdapterServiceRemainingB2bBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.utils.DateTimeUtils
import org.koin.core.component.inject

class UsageViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    /**
     * View binding over the recycled container view. Every view update in bind goes through it.
     */
    private val binding = AdapterServiceRemainingB2bBinding.bind(containerView)

    private val routerLazy = inject<Router>()
    private val preferencesLazy = inject<Preferences>()
    /**
     * Koin lazy injection. The manager is only resolved when an item with an expiration date is
     * bound.
     */
    private val localizationManagerLazy = inject<LocalizationManager>()

    override fun bind(item: Any, position: Int) {
        // Items of any other type leave the views exactly as the previous bind set them.
        if (item is UsageModel) {
            with(binding) {
                root.isClickable = item.isActive
                root.isEnabled = item.isActive
                name.text = item.name
                if (item.isActive) {
                    name.setTextColor(ContextCompat.getColor(name.context, R.color.black))
                    amount.setTextColor(ContextCompat.getColor(amount.context, R.color.black))
                } else {
                    name.setTextColor(ContextCompat.getColor(name.context, R.color.gray_disabled))
                    amount.setTextColor(ContextCompat.getColor(amount.context, R.color.gray_disabled))
                }
                amount.text = item.amount

                // The localized "before_date_format" string receives the converted date as its
                // format argument. The else branch clears the text so a recycled row does not keep
                // an old date.
                if (item.expirationDate != null) {
                    dateTv.text = String.format(
                        localizationManagerLazy.value.getString("before_date_format"),
                        DateTimeUtils.convertDateToString(item.expirationDate)
                    )
                } else {
                    dateTv.text = ""
                }

                root.setOnClickListener {
                }
                balanceProgressBar.max = 100
                balanceProgressBar.visibility = View.VISIBLE
                if (item.current != null && item.initial != null) {
                    // Percentage truncated toward zero. For example, current 30 and initial 120
                    // give 25, and 4.9 percent becomes 4. An initial of 0 makes the Double
                    // division Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
                    val progress = (item.current * 100 / item.initial).toInt()
                    balanceProgressBar.progress = progress
                    balanceProgressBar.isEnabled = item.isActive
                    // Inactivity takes priority over the percentage. For active items, 6 and above
                    // uses the normal drawable, and 5 or below uses the low one.
                    if (item.isActive.not()) {
                        balanceProgressBar.progressDrawable =
                            ContextCompat.getDrawable(
                                balanceProgressBar.context,
                                R.drawable.progressbar_disable
                            )
                    } else if (progress > 5) {
                        balanceProgressBar.progressDrawable =
                            ContextCompat.getDrawable(
                                balanceProgressBar.context,
                                R.drawable.progressbar
                            )
                    } else {
                        balanceProgressBar.progressDrawable =
                            ContextCompat.getDrawable(
                                balanceProgressBar.context,
                                R.drawable.progressbar_low
                            )
                    }
                    initialLabelTv.visibility = View.VISIBLE
                    initialValueTv.visibility = View.VISIBLE
                    initialValueTv.text = item.initialText
                } else {
                    // Without both numbers there is no ratio to show, so the bar is filled and
                    // only its colour reflects activity.
                    balanceProgressBar.progress = 100
                    if (item.isActive.not())
                        balanceProgressBar.progressDrawable =
                            ContextCompat.getDrawable(
                                balanceProgressBar.context,
                                R.drawable.progressbar_disable
                            )
                    else
                        balanceProgressBar.progressDrawable =
                            ContextCompat.getDrawable(
                                balanceProgressBar.context,
                                R.drawable.progressbar
                            )

                    initialLabelTv.visibility = View.GONE
                    initialValueTv.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Row data. amount and initialText are shown as given, expirationDate controls the expiry
     * line, and initial and current only drive the progress bar.
     */
    data class UsageModel(
        val id: String,
        val isActive: Boolean,
        val name: String,
        val amount: String,
        val expirationDate: Date?,
        val initial: Double?,
        val current: Double?,
        val initialText: String
    ) : DisplayItem()
}
