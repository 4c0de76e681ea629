/*
 * This view is a horizontal LinearLayout that inflates CustomSelectItemBinding into itself and
 * shows txt in the binding's labelView. The binding is created in a property initializer, which
 * runs before the body of whichever constructor is used.
 */
package my.beeline.selfservice.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.CustomSelectItemBinding

class CustomSelect : LinearLayout {
    var binding: CustomSelectItemBinding = CustomSelectItemBinding.inflate(LayoutInflater.from(context), this)

    var txt: String? = null
        set(value) {
            field = value
            // A null txt shows the literal text null instead of clearing the label.
            binding.labelView.text = value ?: "null"
        }

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = HORIZONTAL
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = HORIZONTAL
    }


}
