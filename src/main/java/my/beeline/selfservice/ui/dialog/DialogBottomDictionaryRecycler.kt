/*
 * Shows a serializable list of DialogDictionaryItem rows in a bottom-sheet RecyclerView and passes
 * the tapped row's code to a Listener before closing. create stores the items and the cancelable
 * flag in the fragment. onViewCreated binds the view, reads the items back from the arguments and
 * builds the adapter. The listener lives only in a field, so a fragment rebuilt from saved state
 * has none until setListener is called again.
 */
package my.beeline.selfservice.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.phone.observeLifecycle
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.DialogBottomRecyclerBinding

class DialogBottomDictionaryRecycler : BottomSheetDialogFragment() {

    private var binding: DialogBottomRecyclerBinding by observeLifecycle()

    private var items: ArrayList<DialogDictionaryItem>? = null

    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_bottom_recycler, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned before initView, which reads binding.itemsLayout.
        binding = DialogBottomRecyclerBinding.bind(view)
        items = arguments?.getSerializable("items") as ArrayList<DialogDictionaryItem>
        initView()
    }

    private fun initView() {
        // With a null or empty list, no adapter is attached and the sheet shows no rows.
        if (items.isNullOrEmpty()) return

        with(binding.itemsLayout) {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter's click callback goes through handleItemSelected, which reports the code
            // and dismisses the dialog.
            adapter = DialogItemsAdapter(items!!) { item -> handleItemSelected(this@DialogBottomDictionaryRecycler, item) }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onItemSelected(key: String)
    }

    companion object {

        /** A tapped row: the listener, when set, gets the row's code and the dialog closes. */
        fun handleItemSelected(dialog: DialogBottomDictionaryRecycler, item: DialogDictionaryItem) {
            dialog.listener?.onItemSelected(item.code)
            dialog.dismiss()
        }

        fun create(
            items: ArrayList<DialogDictionaryItem>,
            isCancelable: Boolean
        ): DialogBottomDictionaryRecycler {
            return DialogBottomDictionaryRecycler().apply {
                // The "items" key must match the one onViewCreated reads back.
                arguments = Bundle().apply { putSerializable("items", items) }
                this.isCancelable = isCancelable
            }
        }
    }
}
