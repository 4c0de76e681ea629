/*
 * Maps postpaid access data into view models, replacing each null field with an empty string that
 * the view holder treats as blank.
 */
package my.beeline.hub.ui.b2b.priceplan

import my.beeline.hub.coredata.models.PostpaidAccess
import my.beeline.hub.ui.b2b.priceplan.PostpaidAccessViewHolder.PostpaidAccessModel

object PostpaidConverter
{
    fun getAccessViews(postpaidAccesses: List<PostpaidAccess>?): List<PostpaidAccessModel>
    {
        val accessViews = ArrayList<PostpaidAccessModel>()
        // A null list gives an empty result; otherwise one model per entry, in the same order.
        postpaidAccesses?.let {
            it.forEach {
                accessViews.add(
                    PostpaidAccessModel(
                        name = it.name ?: "",
                        description = it.description ?: "",
                        imgUrl = it.imgUrl ?: ""
                    )
                )
            }
        }
        return accessViews
    }
}
