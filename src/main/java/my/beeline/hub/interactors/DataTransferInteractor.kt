/*
 * Prepares values for a data-transfer screen. It checks a target number through the repository
 * using the stored phone number and sub-account, decides whether a transfer action is offered, and
 * turns amounts and seek-bar steps into display strings. Every formatter uses English symbols with
 * '.' as the decimal separator, a space for grouping and at most two fraction digits, and falls
 * back to String.format if formatting throws. The step-based methods take the step size and
 * current step from the caller, so their outputs agree only when they are given the same step
 * size.
 */
package my.beeline.hub.interactors

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import my.beeline.hub.data.models.dashboard.BalanceCategory
import my.beeline.hub.data.models.dashboard.DataTransfer
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.traffictransferdata.repository.LanviRenRepository
import my.beeline.hub.ui.usages.viewholders.OneTimeUsageViewHolder
import my.beeline.hub.utils.DataTransferUtil
import my.beeline.hub.utils.toGB

class DataTransferInteractor(
    private val preferences: Preferences,
    val dataTransferRepository: LanviRenRepository
) {

    suspend fun checkNumber(number: String) {
        dataTransferRepository.checkNumber(
            phoneNumber = preferences.phoneNumber,
            subAccount = preferences.subAccount,
            number = number
        )
    }

    /**
     * Returns the pair in the order (transferable, current), both in GB. A missing value becomes
     * 0.0.
     */
    fun getAvailableSize(dataTransfer: DataTransfer): Pair<String, String> {
        val available = (dataTransfer.currentValue?.toGB() ?: 0.0)
        val allSize = (dataTransfer.transferableValue?.toGB() ?: 0.0)

        val decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
        decimalFormatSymbols.decimalSeparator = '.'
        decimalFormatSymbols.groupingSeparator = ' '
        // With this pattern, 1234567.456 formats as "1 234 567.46", and a whole value such as 5.0
        // prints as "5".
        val f = DecimalFormat("###,###,###.##", decimalFormatSymbols)
        var rez = ""
        var all = ""

        try {
            rez = f.format(available)
            all = f.format(allSize)
        } catch (e: Exception) {
            rez = String.format("%s", available)
            all = String.format("%s", allSize)
        }
        return Pair(all, rez)
    }

    /**
     * Returns a new action only when DataTransferUtil.showTransferButton approves the cached
     * dashboard and category. Otherwise it returns null, which the caller must handle.
     */
    fun getTransferService(balanceCategory: BalanceCategory): OneTimeUsageViewHolder.ActionBalanceDataTransfer? {
        return when {
            DataTransferUtil.showTransferButton(
                preferences.dashboard,
                balanceCategory
            ) -> OneTimeUsageViewHolder.ActionBalanceDataTransfer()
            else -> null
        }
    }

    fun getSeekBarMaxSteps(dataTransfer: DataTransfer): Int {
        // Uses the raw amounts, not the GB conversion in getAvailableSize. A missing transferable
        // amount or step defaults to 1.0. For example, 10 / 0.5 gives 20 steps, and the division
        // truncates, so 10 / 3 gives 3.
        val transferableValue = dataTransfer.transferableValue?.amount ?: 1.0
        val stepValue = dataTransfer.transferStep?.amount ?: 1.0
        return (transferableValue / stepValue).toInt()
    }

    fun getCurrentSelectedSize(stepSize: Double, currentStep: Int, bonusFactor: Double = 1.0): String {
        // For example, a step size of 0.5, current step 4 and bonus factor 1.5 give 3. The default
        // factor of 1.0 leaves the plain selected amount.
        val total = currentStep * stepSize * bonusFactor
        val decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
        decimalFormatSymbols.decimalSeparator = '.'
        decimalFormatSymbols.groupingSeparator = ' '
        val f = DecimalFormat("###,###,###.##", decimalFormatSymbols)
        return try {
            f.format(total)
        } catch (e: Exception) {
            String.format("%s", total)
        }
    }

    fun getRemainderSize(stepSize: Double, availableSize: Double, currentStep: Int): String {
        // The result goes negative when currentStep * stepSize exceeds availableSize. For example,
        // 5 - 3 * 2 formats as "-1".
        val total = availableSize - (currentStep * stepSize)
        val decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
        decimalFormatSymbols.decimalSeparator = '.'
        decimalFormatSymbols.groupingSeparator = ' '
        val f = DecimalFormat("###,###,###.##", decimalFormatSymbols)
        return try {
            f.format(total)
        } catch (e: Exception) {
            String.format("%s", total)
        }

    }

    fun getBonusText(stepSize: Double, bonusFactor: Double, currentStep: Int): String {
        // Gives only the extra amount from the bonus factor. A factor of 1.2 with a step size of
        // 0.5 and 4 steps gives "0.4", and a factor of 1 gives "0".
        val total = (bonusFactor - 1) * stepSize * currentStep
        val decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
        decimalFormatSymbols.decimalSeparator = '.'
        decimalFormatSymbols.groupingSeparator = ' '
        val f = DecimalFormat("###,###,###.##", decimalFormatSymbols)
        return try {
            f.format(total)
        } catch (e: Exception) {
            String.format("%s", total)
        }
    }
}
