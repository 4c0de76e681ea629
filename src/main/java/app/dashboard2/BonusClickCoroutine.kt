/*
 * Sends the stored action, which may be null, into the view model's bonusActions when invoked; the
 * scope is unused.
 */
package app.dashboard2

import app.async.TaskScope

class BonusClickCoroutine(
    private val viewModel: DashboardOffersViewModel,
    private val action: Any?,
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        viewModel.bonusActions.send(action)
    }
}
