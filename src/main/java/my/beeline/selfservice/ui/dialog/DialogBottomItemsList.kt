/*
 * Builds a non-cancelable bottom sheet of tappable TextView rows, one per DialogItem, and passes
 * the tapped item's index to a Listener. create serializes the list into the arguments.
 * onCreateView inflates the binding, and onViewCreated adds one row per item to itemsLayout in
 * list order. Because onStop clears the listener, setListener must be called again after a stop
 * for later taps to be reported.
 */
package my.beeline.selfservice.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.phone.observeLifecycle
import java.io.Serializable
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.DialogBottomListBinding

class DialogBottomItemsList : BottomSheetDialogFragment() {

    private var binding: DialogBottomListBinding by observeLifecycle()

    private var items: List<DialogItem>? = null

    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return DialogBottomListBinding.inflate(layoutInflater, container, false).let {
            // Back presses and outside touches cannot close the sheet; only a tap on a row with a
            // nonzero index dismisses it.
            isCancelable = false
            binding = it
            it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        items = arguments?.getSerializable("items") as List<DialogItem>
        initView()
    }

    private fun initView() {
        items?.forEach {
            binding.itemsLayout.addView(createViewItem(it, binding.itemsLayout))
        }
    }

    /**
     * Without a color the row uses the fixed fallback color, and without an icon it has no start
     * drawable.
     */
    private fun createViewItem(data: DialogItem, container: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.layout_dialog_bottom_item, container, false).apply {
            (this as TextView).apply {
                text = data.text
                setTextColor(data.color ?: Color.parseColor("#13152D"))
                setCompoundDrawablesWithIntrinsicBounds(data.icon?.let { requireContext().getDrawable(it) }, null, null, null)
                setOnClickListener {
                    // Rows with index 0 ignore taps and keep the sheet open.
                    if (data.index != 0) {
                        listener?.onItemSelected(data.index)
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        listener = null
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onItemSelected(index: Int)
    }

    companion object {

        fun create(items: List<DialogItem>): DialogBottomItemsList {
            return DialogBottomItemsList().apply {
                // The list passed in must be Serializable at runtime, or this cast throws
                // ClassCastException.
                arguments = Bundle().apply { putSerializable("items", items as Serializable) }
            }
        }
    }
}
