/*
 * Bottom sheet that shows a list of DialogItem rows and reports the index of the tapped row to a
 * Listener. The items travel in the fragment arguments under "items": create puts them there, and
 * onViewCreated reads them back after onCreateView has stored the binding. The listener is set
 * from outside and cleared in onStop. After the sheet stops, it must be set again, or later taps
 * do nothing.
 */
package my.beeline.hub.core_identification

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import my.beeline.selfservice.databinding.DialogBottomListBinding
import my.beeline.selfservice.databinding.ItemDialogTextBinding

class DialogBottomItemsList : BottomSheetDialogFragment() {

    private var listener: Listener? = null
    private var binding: DialogBottomListBinding? = null
    /**
     * onViewCreated overwrites this from the arguments, so a value assigned before then does not
     * change the rows shown.
     */
    var items: List<DialogItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onStop() {
        super.onStop()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs arguments built by create; with no arguments the cast of null to a non-null List
        // throws.
        items = arguments?.getSerializable("items") as List<DialogItem>

        binding?.apply {
            items?.forEach { dialogItem ->
                val item = ItemDialogTextBinding.inflate(
                    LayoutInflater.from(context),
                    itemsLayout,
                    false)

                item.itemText.text = dialogItem.text
                // Rows with no color of their own use this fixed dark color.
                item.itemText.setTextColor(dialogItem.color ?: Color.parseColor("#13152D"))
                // The icon is a drawable resource id drawn at the start of the text; a null icon
                // removes any drawable.
                item.itemText.setCompoundDrawablesWithIntrinsicBounds(dialogItem.icon?.let { icon -> ContextCompat.getDrawable(requireContext(), icon)} , null, null, null)
                // Reports the item's own index field, not its position in the list.
                item.itemText.setOnClickListener { listener?.onItemSelected(dialogItem.index) }
                itemsLayout.addView(item.root)
            }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onItemSelected(index: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {
        DialogBottomListBinding.inflate(layoutInflater, container, false).let {
            // Back presses and taps outside do not close the sheet, so the host must dismiss it.
            isCancelable = false
            binding = it
            return it.root
        }
    }

    companion object{
        fun create(items: List<DialogItem>) =
            DialogBottomItemsList().apply {
                // The cast throws if the list's class is not Serializable; lists from listOf or
                // ArrayList pass.
                arguments = Bundle().apply { putSerializable("items", items as Serializable) }
            }
    }
}
