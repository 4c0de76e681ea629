/*
 * Binds a CancelModel to its row so that tapping anywhere on the item view runs the model's
 * onClick.
 */
package app.click

import android.view.View
import app.display.DisplayItem
import app.display.DisplayViewHolder

class CancelItemHolder(containerView: View) : DisplayViewHolder(containerView) {
  override fun bind(position: Int, item: Any) {
    // Items of any other type are skipped, and the view keeps whatever listener it had before.
    if (item !is CancelModel) return
    containerView.setOnClickListener { item.onClick() }
  }

  data class CancelModel(val onClick: () -> Unit) : DisplayItem()

  companion object {
    const val viewType = 0
  }
}
