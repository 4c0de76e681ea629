/*
 * Binds a TwoFieldsModel to a row with two text fields, showing the label and value and sending
 * clicks on the root view to the model's onClick. The binding is built by hand from the holder's
 * view once, when the holder is created and before any bind call.
 */
package app.click

import my.beeline.hub.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import my.beeline.hub.databinding.ItemDortedorFieldTwoBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

class TwoFieldsHolder(containerView: View) : DisplayViewHolder(containerView) {
  val binding = containerView.run {
    // A missing key or value view fails at once with a NullPointerException naming the resource.
    // The root must be a LinearLayout, or the cast throws a ClassCastException.
    val keyView = findViewById<TextView>(R.id.key) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.key)}")
    ItemDortedorFieldTwoBinding(
      this as LinearLayout,
      findViewById<TextView>(R.id.value) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.value)}"),
      keyView
    )
  }

  override fun bind(position: Int, item: Any) {
    if (item !is TwoFieldsModel) return
    with(binding) {
      tvLabel.text = item.label
      tvContent.text = item.value
      root.setOnClickListener { item.onClick() }
    }
  }

  /**
   * id is nullable and defaults to -1L when not given. onClick may return any value, and bind
   * discards it.
   */
  data class TwoFieldsModel(val label: String, val value: String, val id: Long? = -1L, val onClick: () -> Any?) : DisplayItem() {
    override fun toString(): String {
      return "TwoFieldsModel(label=$label, value=$value, id=$id, onClick=$onClick)"
    }
  }

  companion object {
    const val viewType = 0
  }
}
