/*
 * Supplies a single static footer row inflated from item_reserved_numbers_footer; nothing is bound
 * per position, so the row shows only what its layout holds.
 */
package my.beeline.selfservice.ui.buynumber.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.brivarix.odp.R

class ReservedNumbersFooterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The count is one, whatever data exists elsewhere.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reserved_numbers_footer, parent, false)
        return Holder(view)
    }

    /**
     * Left empty because the footer has no per-position content to fill in.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    inner class Holder(private val view: View) : RecyclerView.ViewHolder(view) {
    }
}
