/*
 * Shows the postpaid spending limit from the cached dashboard. That is either an unlimited state
 * or the total limit with a rest/total line, plus a progress bar of the remaining share. It also
 * shows the first notification message, an optional comment and an employee-limit versus
 * company-budget breakdown. Everything is set in onViewCreated from one limitDetails object. If
 * that object is null, only the three labels are set and the other views keep their layout
 * defaults. The companion formatters turn doubles into space-grouped strings, with or without two
 * decimals and the currency sign.
 */
package my.beeline.hub.ui.b2b.balance_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentB2bBalanceLimitBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.applyBalanceStyle
import my.beeline.hub.utils.autoCleaned
import my.beeline.hub.utils.spToPx
import org.koin.android.ext.android.inject
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class B2BBalanceLimitFragment : BaseFragment() {

    private val preferences: Preferences by inject()

    private var binding: FragmentB2bBalanceLimitBinding by autoCleaned()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentB2bBalanceLimitBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.apply {

            limitDescriptionTv.text = localizationManager.getString("person_limit")
            limitDescription2Tv.text = localizationManager.getString("company_limit")
            amountLabel.text = localizationManager.getString("rest_balance")

            val digitSize = 36.spToPx(context)
            val wholeSize = 18.spToPx(context)

            val limitObject = preferences.dashboard?.postpaidBalance?.limitDetails

            limitObject?.apply {

                // Only an explicit true counts as unlimited, and null or false takes the limited
                // branch. Each branch swaps the visibility of the unlimited icon and the amount
                // line.
                if (isUnlimited == true) {
                    unlimIv.visibility = View.VISIBLE
                    amountTv.visibility = View.GONE
                    limitTv.text = localizationManager.getString("unlimited_text")
                } else {
                    // The text stays null when the fragment has no context.
                    limitTv.text = context?.let {
                        formatBalance(totalLimit)
                            .applyBalanceStyle(
                                primarySize = digitSize,
                                secondarySize = wholeSize,
                                context = it
                            )
                    }

                    unlimIv.visibility = View.GONE
                    amountTv.visibility = View.VISIBLE
                    // Whole numbers on both sides: rest 1234.6 and total 5000 give "1 235 / 5 000"
                    // followed by the currency sign. A null value leaves its side empty.
                    amountTv.text = "${formatAmount(limitRest)} / ${formatAmount(totalLimit)} \u20b8"
                }

                // A null or blank description hides the comment view, but the text is assigned in
                // either case.
                if (totalLimitDescription.isNullOrBlank()) {
                    commentTv.visibility = View.GONE
                }
                commentTv.text = limitObject.totalLimitDescription


                progressBar.max = 100
                progressBar.visibility = View.VISIBLE
                // Worked case: rest 30 and total 120 give 30*100/120 = 25.0, so the progress is
                // 25. Rest 150 with total 120 gives 100.
                val rest = limitRest
                val total = totalLimit
                // Full bar unless both values are known and the rest is below the total
                val progress = if (rest != null && total != null && rest < total) {
                    (rest * 100 / total).toInt()
                } else {
                    100
                }
                progressBar.progress = progress

                // At 5 percent or lower the low drawable is used. Rest 5 of total 100 gives
                // progress 5 and switches to progressbar_low, while 6 keeps progressbar.
                if (progress > 5) {
                    progressBar.progressDrawable = ContextCompat.getDrawable(
                        progressBar.context,
                        R.drawable.progressbar
                    )
                } else {
                    progressBar.progressDrawable = ContextCompat.getDrawable(
                        progressBar.context,
                        R.drawable.progressbar_low
                    )
                }

                // Only the first message is shown. A null or empty list hides the notification
                // card.
                if (messages?.size != null && messages!!.size > 0) {
                    cvNotification.visibility = View.VISIBLE
                    tvStatus.text = messages?.get(0)?.description ?: ""
                    tvDescription.text = messages?.get(0)?.complement ?: ""
                } else {
                    cvNotification.visibility = View.GONE
                }

                // The breakdown appears only when both the employee limit and the company budget
                // are present and nonzero. Otherwise the whole detail layout is hidden.
                if (companyBudget != null && companyBudget != 0.0 && limitOfEmployee != null && limitOfEmployee != 0.0) {

                    detailLimitLayout.visibility = View.VISIBLE

                    limitDetail1.text = context?.let {
                        formatBalance(limitOfEmployee)
                            .applyBalanceStyle(
                                primarySize = digitSize,
                                secondarySize = wholeSize,
                                context = it
                            )
                    }

                    limitDetail2.text = context?.let {
                        formatBalance(companyBudget)
                            .applyBalanceStyle(
                                primarySize = digitSize,
                                secondarySize = wholeSize,
                                context = it
                            )
                    }

                } else {
                    detailLimitLayout.visibility = View.GONE
                }


            }
        }

    }


    companion object {
        /**
         * Returns null for null input. Otherwise it gives two decimals, a dot separator and space
         * grouping whatever the default locale is, so 50000 becomes "50 000.00" followed by the
         * currency sign.
         */
        fun formatBalance(number: Double?): String? {
            return number?.run {
                val decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault()).apply {
                    decimalSeparator = '.'
                    groupingSeparator = ' '
                }
                val formattedNumber =
                    DecimalFormat("###,##0.00", decimalFormatSymbols).format(this)
                "$formattedNumber \u20b8"
            }
        }

        /**
         * Unlike formatBalance, this returns an empty string for null and drops the decimals and
         * the currency sign. DecimalFormat rounds half-even by default, so 2.5 gives "2" and 3.5
         * gives "4".
         */
        fun formatAmount(number: Double?): String {
            return number?.run {
                val decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault()).apply {
                    decimalSeparator = '.'
                    groupingSeparator = ' '
                }
                DecimalFormat("###,##0", decimalFormatSymbols).format(this)
            } ?: ""
        }
    }
}
