/*
 * Binds a transaction-history group row: an icon loaded asynchronously from a URL, a title, a
 * short description and a total, with the traffic line shown only while the group is expanded. The
 * root click listener is set once at construction. It reads whichever model is bound at click time
 * and passes that model's type to its onItemClick callback.
 */
package app.ui.adapters

import android.view.View
import my.beeline.hub.databinding.ItemTransactionHistoryGroupBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import coil.Coil
import coil.request.ImageRequest

class TransactionGroupHolder(containerView: View): DisplayViewHolder(containerView) {

    private val binding: ItemTransactionHistoryGroupBinding

    override fun bind(position: Int, item: Any) {
      // A non-group item clears the model, so later root clicks are ignored.
      if(item is TransactionGroupModel){
          model = item
          binding.apply {
              ivGroup.apply {
                  Coil.imageLoader(context).enqueue(
                      ImageRequest.Builder(context)
                          .apply {
                              data(item.iconUrl)
                              target(ivGroup)
                          }
                          .build())
              }
              tvTitle.text = item.title
              tvShortDescription.text = item.shortDescription
              // Collapsed groups hide the traffic text, and the total shows in both states.
              if (item.collapsed) {
                  tvTotal.text = item.total
                  tvTrafic.visibility = View.GONE
              } else {
                  tvTrafic.text = item.traffic
                  tvTrafic.visibility = View.VISIBLE
                  tvTotal.text = item.total
              }
          }
      }else{
          model = null
      }
    }

    data class TransactionGroupModel(
        val type: String?, // not displayed
        val iconUrl: String?,
        val title: String?,
        val shortDescription: String?,
        val total: String?,
        val traffic: String?,
        ): DisplayItem() {
        /**
         * Not wired up in this holder; the root click goes through onGroupClick.
         */
        var onItemClick: ((String) -> Unit)? = null
        var collapsed: Boolean = false
    }

    var model: TransactionGroupModel? = null

    init {
        binding = ItemTransactionHistoryGroupBinding.bind(containerView)
        // One listener per holder is enough, since rebinding only swaps the model it reads.
        binding.root.setOnClickListener { onGroupClick() }
    }

    /** The root click; a holder with no model or callback ignores it. */
    fun onGroupClick() {
        val model = model ?: return
        // A model with a null type also skips the callback.
        val type = model.type ?: return
        model.onItemClick?.invoke(type)
    }
}
