/*
 * Suspend callback that first shows the modal sheet and then asks the view model to show the
 * package choice, in that order.
 */
package app.priceplan.usages

import app.popup.ModalSheetState
import extrapackage.ExtraPackageView
import kotlinx.coroutines.CoroutineScope

class UsageLoadSuspendLambda(
    private val usageRepository: ModalSheetState,
    private val viewModel: ExtraPackageView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        usageRepository.show()
        viewModel.showChoosePackage()
    }
}
