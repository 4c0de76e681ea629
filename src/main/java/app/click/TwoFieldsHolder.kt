package app.click

import my.beeline.hub.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding2.TwoFieldsBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import network.sync.ClickAction

class TwoFieldsHolder(containerView: View) : DisplayViewHolder(containerView) {
  /**
   * The layout root must be a LinearLayout, or the cast throws. A missing key or value view throws
   * NullPointerException naming the resource.
   */
  val binding = containerView.run {
    TwoFieldsBinding(
      this as LinearLayout,
      findViewById<TextView>(R.id.key) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.key)}"),
      findViewById<TextView>(R.id.value) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.value)}")
    )
  }

  override fun bind(position: Int, item: Any) {
    // Items of any other type are ignored and leave the view unchanged.
    if (item !is TwoFieldsModel) return
    with(binding) {
      keyView.text = item.label
      valueView.text = item.value
      container.setOnClickListener { item.onClick() }
    }
  }

  data class TwoFieldsModel(val label: String, val value: String, val id: Long? = -1L, val onClick: ClickAction) : DisplayItem() {
    override fun toString(): String {
      return "TwoFieldsModel(label=$label, value=$value, id=$id, onClick=$onClick)"
    }
  }

  companion object {
    const val viewType = 0
  }
}
