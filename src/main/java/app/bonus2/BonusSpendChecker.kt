/*
 * Builds the use-bonus switcher state for payment: only when the main and sub accounts match does
 * it fetch bonus info for the sub account and map a numeric bonus to a switch, enabled above zero;
 * every other path yields null.
 */
package app.bonus2

import app.account.AccountInfo2
import app.auth.api.AuthService
import app.bonus.BonusInfo
import app.bonus.BonusInfo.BonusText
import app.partners.paymentstatus.PaymentView
import localization.Translator
import kotlin.coroutines.cancellation.CancellationException

class BonusSpendChecker(
    private val account: AccountInfo2,
    private val repository: AuthService,
    private val resources: Translator,
) {

    suspend fun checkBonusSpend(): PaymentView.UseBonusSwitcherState? {
        if (account.getMainAccount() != account.getSubAccount()) {
            return null
        }
        return try {
            val bonus = repository.authenticate(
                account.getSubAccount(),
                false,
            )
            bonus?.mapToSpendState()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    fun BonusInfo.mapToSpendState(): PaymentView.UseBonusSwitcherState? {
        return when (text) {
            BonusText.Bonuses -> {
                null
            }
            is BonusText.Number -> {
                PaymentView.UseBonusSwitcherState(
                    title = resources.translate("payment.bonus.spend"),
                    subtitle = resources.translate("payment.accumulated"),
                    bonus = text.value,
                    isEnabled = text.value.toInt() > 0,
                    isSelected = false,
                )
            }
        }
    }
}
