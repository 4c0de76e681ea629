/*
 * Shows a list of favorite service entries as rows, each with a logo loaded through Coil, a title,
 * a subtitle and two tap targets reported to the given callback. The fragment owns the list and
 * mutates it in place. Because only the last row shows its bottom view, rows must be rebound
 * whenever the item count or positions change.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.favorites

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.favorites.FavoriteServiceModel
import my.beeline.hub.databinding.AdapterDortedorFavoriteServiceBinding

/**
 * Although typed List<Any?>, every element must be a FavoriteServiceModel, since binding casts
 * without a check.
 */
class BeeBayElroVexAdapter(
    var objects: List<Any?>,
    var callback: RecyclerItemFavoriteCallback
) : RecyclerView.Adapter<BeeBayElroVexAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = objects[position]
        // A null or non-FavoriteServiceModel element at this position throws ClassCastException
        // here.
        holder.initContent(item as FavoriteServiceModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterDortedorFavoriteServiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        var binding: AdapterDortedorFavoriteServiceBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun initContent(item: FavoriteServiceModel) {

            with(binding) {

                ivLogo.run {
                    val image = item.image
                    val loader = Coil.imageLoader(context)
                    val request = ImageRequest.Builder(context)
                        .data(image)
                        .target(this)
                        .apply {
                            // Placeholder and error use the same drawable, so a logo that fails to
                            // load looks the same as one still loading.
                            placeholder(R.drawable.ic_smile_grey_bg)
                            error(R.drawable.ic_smile_grey_bg)
                        }.build()
                    loader.enqueue(request)
                }

                // Listeners are set again on each bind, so a recycled row always reports the item
                // it currently shows rather than an earlier one.
                constraintLayout.setOnClickListener { callback.onItemClick(item) }
                tvTitle.text = item.name
                tvSubtitle.text = item.recipient
                ivMore.setOnClickListener { callback.onMoreButtonClick(item) }
                // Only the last item shows the bottom view
                view.isVisible = adapterPosition == itemCount - 1

            }
        }
    }
}
