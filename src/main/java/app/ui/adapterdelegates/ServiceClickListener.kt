/*
 * Handles two row kinds in one listener: id 0 passes a DeleteModel's favourite to its callback,
 * and any other id treats target as an InvoiceChildModel.
 */
package app.ui.adapterdelegates

import android.view.View
import my.beeline.hub.utils.Event
import app.invoice.item.InvoiceChildModel

class ServiceClickListener(@JvmField val id: Int, @JvmField val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 ->  {
                val model = target as FavoriteDeleteViewHolder.DeleteModel
                model.onClick.invoke(model.favorite)
            }
            else -> {
                val model = target as InvoiceChildModel
                val callback = model.callback
                val infoList = model.invoice.infoList
                // An invoice with no infoList posts nothing, so no open-file event fires.
                if (infoList != null) {
                    callback.openFileLiveData.postValue(Event(infoList))
                }
            }
        }
    }
}
