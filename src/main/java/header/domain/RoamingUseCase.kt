/*
 * Produces the bonus label and link for the header. A signed-out user gets a fixed translated
 * label and landing link without any service call. A signed-in user gets data only when the main
 * and sub accounts are equal; that data comes from authenticate and is mapped through
 * toBonusState. An account mismatch, a null response or any exception yields Error.
 */
package header.domain

import app.account.AccountInfo2
import app.auth.api.AuthService
import app.bonus.BonusInfo
import app.bonus.BonusInfoState
import auth.AuthManager
import localization.Translator

class RoamingUseCase(private val accountProvider: AccountInfo2,
                     private val bonusRepository: AuthService,
                     private val localizationManager: Translator,
                     private val authorizationChecker: AuthManager) {


    interface BonusResult {
        data class Success(val data: BonusInfoState): BonusResult
        object Error: BonusResult
    }

    suspend fun loadBonus(
        forceLoad: Boolean = false
    ): BonusResult {

        // This check comes first, so the account provider and service are never called for a
        // signed-out user.
        if (!authorizationChecker.isAuthorized()) {
            return BonusResult.Success(data = BonusInfoState(
                text = localizationManager.translate("simply.bonuses"),
                link = localizationManager.translate("ecb.simply.webview.url.landing.frontend")
            ))
        }
        val authenticatedAccount = accountProvider.getMainAccount()
        val selectedAccount = accountProvider.getSubAccount()

        if (authenticatedAccount != selectedAccount)
            return BonusResult.Error

        return try {
            // A null response returns Error at once from inside the try.
            val response = bonusRepository.authenticate(
                accountProvider.getSubAccount(),
                forceLoad
            ) ?: return BonusResult.Error


            response.let {

                BonusResult.Success(data = it.toBonusState())
            }

        } catch (e: Exception) {
            BonusResult.Error
        }
    }

    fun BonusInfo.toBonusState() = BonusInfoState(
        text = this.textToString(),
        link = link
    )

    /**
     * Bonuses maps to a translated word and Number maps to its value as text. Because the when has
     * no else branch, BonusText can only have these two cases.
     */
    private fun BonusInfo.textToString(): String = when(val value = this.text) {
        BonusInfo.BonusText.Bonuses -> localizationManager.translate("simply.bonuses")
        is BonusInfo.BonusText.Number -> value.value.toString()
    }
}
