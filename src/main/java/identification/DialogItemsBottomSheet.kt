/*
 * Bottom sheet that lists the DialogItem list passed in its arguments under "items", adding one
 * inflated TextView per item with its text and optional left icon. Each row's clicks go to a
 * PaymentClickListener built from the item, the value 2 and this sheet, while the public callback
 * is dropped in onStop.
 */
package identification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.DialogItemsBinding
import my.beeline.hub.R
import my.beeline.hub.identification.DialogItem
import app.ui.offers.PaymentClickListener

class DialogItemsBottomSheet : BottomSheetDialogFragment() {
    private var items: List<DialogItem>? = null
    var callback: ((Int) -> Unit)? = null
    private var binding: DialogItemsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.ThemeOverlay_App_BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogItemsBinding.bind(layoutInflater.inflate(R.layout.dialog_items, container, false))
        // Cannot be dismissed by back press or an outside touch
        isCancelable = false
        this.binding = binding
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // A stopped sheet keeps no callback, so callers must set it again after a restart.
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "items" argument must be present; a missing value fails the non-null cast here.
        items = arguments?.getSerializable("items") as List<DialogItem>
        binding?.let { b ->
            items!!.forEach { item ->
                (LayoutInflater.from(context).inflate(R.layout.item_dialog, b.container, false) as TextView).apply {
                    setText(item.text)
                    setCompoundDrawablesWithIntrinsicBounds(item.icon?.let { icon ->
                        requireContext().getDrawable(icon)
                    }, null, null, null)
                    setOnClickListener(PaymentClickListener(item, 2, this@DialogItemsBottomSheet))
                    b.container.addView(this)
                }
            }
        }
    }
}
