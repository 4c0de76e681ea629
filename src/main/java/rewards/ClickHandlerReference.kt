/*
 * Adapts a rewards component into a plain click callback, passing each ClickData straight to its
 * onClick.
 */
package rewards

import my.beeline.hub.coredata.models.showcase.ui.ClickData
import app.rewards.RewardsComponent

class ClickHandlerReference(
    private val receiver: RewardsComponent,
) : (ClickData) -> Unit {
    override fun invoke(data: ClickData): Unit = receiver.onClick(data)
}
