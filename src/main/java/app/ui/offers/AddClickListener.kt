/*
 * On click, logs a tracking event named from the item's balance category id plus _add, then runs
 * the item's detail callback if it has one.
 */
package app.ui.offers

import android.view.View

class AddClickListener(private val view: ServiceOneTimeViewHolder, private val param: Any?) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        view.balanceRepository.track(
            "${(param as ServiceOneTimeViewHolder.ServiceOneTime).balanceCategoryId}_add",
            emptyMap()
        )
        // param is already cast to ServiceOneTime on the line above, so detail is reached without
        // a second cast.
        param.detail?.invoke()
    }
}
