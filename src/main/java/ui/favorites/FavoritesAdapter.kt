/*
 * Shows favorite services as rows with logo, name and recipient. Tapping a row reports a selection
 * through ItemClickListener kind 0, and the more button reports a payment request through
 * ButtonClickListener kind 0; both reach this adapter's listener. items and listener are lateinit,
 * so both must be set before the list is counted or bound, and every item must be a
 * FavoriteServiceModel.
 */
package ui.favorites

import my.beeline.hub.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.misc.loadImageForPaymentService
import my.beeline.hub.databinding.AdapterDortedorFavoriteServiceBinding
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import ui.favorites.FavoritesViewModel.ServiceSelectionListener

class FavoritesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var items: ArrayList<Any>
    lateinit var listener: ServiceSelectionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FavoriteViewHolder(AdapterDortedorFavoriteServiceBinding.inflate(LayoutInflater.from(parent.context),
                parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val favoriteHolder = holder as FavoriteViewHolder
        val item = items[position] as FavoriteServiceModel
        val binding = favoriteHolder.binding

        binding.ivLogo.loadImageForPaymentService(item.image)

        binding.constraintLayout.setOnClickListener(ItemClickListener(this, item, 0))

        binding.tvTitle.text = item.name


        binding.tvSubtitle.setText(item.recipient)

        binding.ivMore.setOnClickListener(ButtonClickListener(this, 0, item))

        // Only the last row shows this view: with 3 items, position 2 is VISIBLE and positions 0
        // and 1 are GONE.
        binding.view.visibility = if (favoriteHolder.adapterPosition == items.size - 1) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = items.size

    inner class FavoriteViewHolder(val binding: AdapterDortedorFavoriteServiceBinding)
        : RecyclerView.ViewHolder(binding.root)
}
