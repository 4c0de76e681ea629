/*
 * Suspend callback that reports the chosen package's type to onValueChange, passing an empty
 * string when type is null, and then hides the modal sheet.
 */
package app.priceplan.usages

import app.popup.ModalSheetState
import extrapackage.ExtraPackageView.ExtraInternetPackage
import kotlinx.coroutines.CoroutineScope

class UsageMainContentSuspendLambda(
    private val onValueChange: (String) -> Unit,
    private val input: ExtraInternetPackage,
    private val usageRepository: ModalSheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onValueChange(input.type ?: "")
        usageRepository.hide()
    }
}
