/*
 * A button that implements Checkable by keeping its own checked flag. The flag starts from the
 * first CheckableButton styled attribute and is mirrored into the drawable state as state_checked,
 * so state-list backgrounds can style the checked look. Clicks are passed on only while the button
 * is unchecked.
 */
package my.beeline.hub.ui.main.detailz.pager._new.view

import android.content.Context
import android.util.AttributeSet
import android.view.SoundEffectConstants
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatButton
import my.beeline.hub.R

class CheckableButton(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatButton(context, attrs), Checkable {

    private val checkedDrawableState = intArrayOf(android.R.attr.state_checked)

    private var checked = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CheckableButton, 0, 0)
        // Reads index 0 of the CheckableButton styleable and defaults to unchecked.
        isChecked = array.getBoolean(0, false)
        array.recycle()
    }

    override fun isChecked() = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so mergeDrawableStates has room for state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) View.mergeDrawableStates(drawableState, checkedDrawableState)
        return drawableState
    }

    override fun performClick(): Boolean {
        // A checked button ignores the click; an unchecked one calls super and plays the click
        // sound itself only when super returns false. The method returns false in either case.
        if (!checked && !super.performClick()) playSoundEffect(SoundEffectConstants.CLICK)
        return false
    }

    override fun setChecked(checked: Boolean) {
        // The drawable state is refreshed only on a real change.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }
}
