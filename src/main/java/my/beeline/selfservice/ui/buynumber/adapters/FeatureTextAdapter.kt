/*
 * Provides a section of exactly one row holding a single text line, whose alignment is fixed at
 * construction. The text itself is read each time the row is bound, so a value passed to
 * updateText appears on the next bind.
 */
package my.beeline.selfservice.ui.buynumber.adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoTextBinding
import my.beeline.selfservice.R

class FeatureTextAdapter(
    private var text: String,
    private val gravity: Int = Gravity.START,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class Holder(private val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // An empty string hides the whole row with GONE, so it takes no space instead of
            // showing a blank line.
            if (text.isEmpty()) {
                binding.root.visibility = View.GONE
            } else {
                binding.root.visibility = View.VISIBLE
                binding.subtitleView.text = text
                binding.subtitleView.gravity = gravity
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            TwoTextBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.two_text, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).bind()
    }

    override fun getItemCount() = 1

    fun updateText(text: String) {
        this.text = text
    }
}
