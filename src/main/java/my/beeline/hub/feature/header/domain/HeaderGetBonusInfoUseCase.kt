/*
 * Loads the bonus balance shown in the header and reduces every outcome to a two-case Result.
 * execute checks the account first, then queries the repository, then maps the returned BonusInfo
 * to display state holding either a localized label or a number.
 */
package my.beeline.hub.feature.header.domain

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.feature.header.api.model.BonusInfoState
import my.beeline.hub.feature.header.data.BonusRepository
import my.beeline.hub.feature.header.domain.models.BonusInfo
import my.beeline.hub.localization.LocalizationManager

internal class HeaderGetBonusInfoUseCase(
    private val accountHolder: AccountHolder,
    private val repository: BonusRepository,
    private val localizationManager: LocalizationManager
) {

    sealed interface Result {
        object Error : Result
        data class Success(val data: BonusInfoState) : Result
    }

    suspend fun execute(force: Boolean): Result {
        // Bonuses are only shown for the main account
        if (accountHolder.account != accountHolder.subAccount)
            // The repository is not called at all in this case.
            return Result.Error

        return try {
            // force is passed through unchanged. A null result and any thrown exception both
            // become Error, so callers cannot tell the two apart.
            val bonusInfo = repository.getBonusInfo(accountHolder.subAccount, force)
            if (bonusInfo != null) {
                Result.Success(bonusInfo.mapToState())
            } else {
                Result.Error
            }
        } catch (e: Exception) {
            Result.Error
        }
    }

    private fun BonusInfo.mapToState(): BonusInfoState {
        // Bonuses becomes the localized "simply.bonuses" string, and Number is printed as is, so
        // 250 becomes "250".
        val valueString = when (val text = text) {
            BonusInfo.Text.Bonuses -> localizationManager.getString("simply.bonuses")
            is BonusInfo.Text.Number -> text.value.toString()
        }
        // link is carried over unchanged.
        return BonusInfoState(valueString, link)
    }
}
