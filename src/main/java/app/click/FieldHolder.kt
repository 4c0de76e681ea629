/*
 * Binds a FieldModel to a row. The view binding is created once per holder, and each bind sets the
 * text and sends clicks on the container to the model's onClick.
 */
package app.click

import android.view.View
import app.binding2.FieldBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder

class FieldHolder(containerView: View) : DisplayViewHolder(containerView) {
  val binding: FieldBinding = FieldBinding.bind(containerView)

  override fun bind(position: Int, item: Any) {
    if (item !is FieldModel) return
    with(binding) {
      textView.text = item.text
      container.setOnClickListener { item.onClick() }
    }
  }

  data class FieldModel(val text: String, val id: Long, val onClick: () -> Unit) : DisplayItem()

  companion object {
    const val viewType = 0
  }
}
