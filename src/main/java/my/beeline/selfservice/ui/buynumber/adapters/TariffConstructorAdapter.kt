/*
 * Shows one row: a horizontally scrolling radio group with a button for each feature of the given
 * FeatureGroup. Each button carries its feature id in its tag. When a button is checked, the
 * adapter passes the group type and that id to the listener. It then marks only that feature as
 * default, so the choice is restored when the row is bound again.
 */
package my.beeline.selfservice.ui.buynumber.adapters

import android.content.Context
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ScrollRadioBinding
import app.formatting.TextFormatter
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.number.FeatureGroup

class TariffConstructorAdapter(private val featureGroup: FeatureGroup) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var featureSelectedListener: ((String, String) -> Unit)? = null

    override fun getItemCount(): Int {
        // The whole feature group is a single row.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.scroll_radio, parent, false)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radio_group)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radio_group))
        return Holder(ScrollRadioBinding(view as HorizontalScrollView, radioGroup))
    }

    fun setOnFeatureSelectedListener(l: (String, String) -> Unit) {
        featureSelectedListener = l
    }

    inner class Holder(private val binding: ScrollRadioBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The listener is attached before the buttons are rebuilt, so checking a default
            // feature's button during bind can itself fire it and report that feature.
            binding.radioGroup.setOnCheckedChangeListener { group, id ->
                val radioButton = group.findViewById<RadioButton>(id)!!
                featureSelectedListener?.invoke(featureGroup.type, radioButton.tag as String)
                // Example: three features with the second button checked leaves default as false,
                // true, false; if several features start as default, the last one checked in bind
                // wins.
                featureGroup.features.forEachIndexed { index, feature -> feature.default = group.indexOfChild(radioButton) == index }
            }
            binding.radioGroup.removeAllViews()
            val inflater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            featureGroup.features.forEach { feature ->
                val radioButton = inflater.inflate(R.layout.radio_button, null) as RadioButton
                radioButton.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    // Margins are in pixels: 30 px to the right of each button.
                    setMargins(0, 0, 30, 0)
                }
                // Title on the first line, enlarged 1.5 times, and the formatted details on the
                // second.
                val spannable = SpannableString("${feature.title}\n${TextFormatter.format(0, feature.details)}")
                spannable.setSpan(RelativeSizeSpan(1.5f), 0, feature.title.length, 0)
                radioButton.text = spannable
                // Read back as a String when the button is checked.
                radioButton.tag = feature.id
                binding.radioGroup.addView(radioButton)
                radioButton.isChecked = feature.default
            }
        }
    }
}
