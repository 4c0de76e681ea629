/*
 * Supplies exactly one row showing a title whose text and alignment are both fixed at
 * construction, so every rebind shows the same header.
 */
package my.beeline.selfservice.ui.buynumber.adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FrameTextBinding
import my.beeline.selfservice.R

class HeaderAdapter(
    private val title: String,
    private val gravity: Int = Gravity.START,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * An empty title is still shown as an empty row, unlike FeatureTextAdapter, which hides its
     * row.
     */
    inner class Holder(private val binding: FrameTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.textView.text = title
            binding.textView.gravity = gravity
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            FrameTextBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.frame_text, parent, false)
            )
        )
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this Holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).bind()
    }

    override fun getItemCount() = 1
}
