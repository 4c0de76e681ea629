package ui.feature

import android.widget.CompoundButton

/**
 * Checked-change listener of the feature chips of one [FeatureGroupViewHolder]: a check is
 * published only after 120 ms, and only if no other chip was checked in between, so only the last
 * of several quick taps reaches the holder (as the main app's constructor row does).
 */
class FeatureGroupObserver(private val holder: FeatureGroupViewHolder) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (holder.ignoreCheckedChange) return
        holder.checkedButton = buttonView
        buttonView.postDelayed({
            val selection = holder.checkedButton
            if (selection != null && selection.id == buttonView.id) {
                holder.checkedButton = null
                (buttonView.tag as? String)?.let { value ->
                    holder.publishDiscountKey(holder.model?.type, value)
                }
            }
        }, 120)
    }
}
