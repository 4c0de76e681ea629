/*
 * Asks the bonus repository, reached through the view model's balance repository, to refresh
 * bonuses.
 */
package app.partners.paymentstatus

internal class RefreshBonusCoroutine(
    private val viewModel: PartnerPaymentViewModel
) {
    suspend operator fun invoke() {
        viewModel.balanceRepository.bonusUseCase.bonusRepository.refreshBonus()
    }
}
