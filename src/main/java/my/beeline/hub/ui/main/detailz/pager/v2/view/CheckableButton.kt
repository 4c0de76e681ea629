/*
 * A button that also acts as a Checkable: its checked flag adds state_checked to the drawable
 * state, so state-list drawables can show it. The initial value is read from the first attribute
 * of AttrIds.TOOLBAR_ATTRS. Clicks do nothing while it is checked.
 */
package my.beeline.hub.ui.main.detailz.pager.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.SoundEffectConstants
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatButton
import tariff.AttrIds

class CheckableButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs), Checkable {
    internal var checked = false
    val checkedDrawableState =
        intArrayOf(android.R.attr.state_checked)

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room to write state_checked into
        // the returned array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) View.mergeDrawableStates(drawableState, checkedDrawableState)
        return drawableState
    }

    override fun performClick(): Boolean {
        // While checked, the click is swallowed. When unchecked, super.performClick runs the
        // listeners, and the click sound plays here only if no listener handled it. The method
        // returns false in every case.
        if (checked == false) {
            if (!super.performClick()) {
                playSoundEffect(SoundEffectConstants.CLICK)
            }
        }
        return false
    }

    override fun setChecked(checked: Boolean) {
        // Skips the drawable refresh when the value does not change.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    init {
        val array = context.obtainStyledAttributes(attrs, AttrIds.TOOLBAR_ATTRS, 0, 0)
        // Index 0 of the obtained array gives the starting checked value, defaulting to false; the
        // array is recycled right after.
        isChecked = array.getBoolean(0, false)
        array.recycle()
    }
}
