/*
 * Supplies a RecyclerView with one fixed row. The row inflates the order content description
 * layout, and each bind passes the row's view to the LocalizationSetter to localize its texts.
 */
package my.beeline.selfservice.ui.buynumber.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import localization.LocalizationSetter

import kz.brivarix.odp.R

class OrderContentDescriptionAdapter(
    private val localizationSetter: LocalizationSetter
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_order_content_descr,
            parent,
            false
        )
        return Holder(view)
    }

    /**
     * There is always exactly one row, so position is never used.
     */
    override fun getItemCount(): Int = 1

    /**
     * The cast always holds because onCreateViewHolder only creates Holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).bind()
    }

    inner class Holder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind() {
            localizationSetter.localize(view)
        }
    }
}
