/*
 * Bottom sheet that lists language items and returns the chosen one to its caller through the
 * fragment result API, then closes. newInstance stores the items and title in plain fields, and
 * onViewCreated reads them to set the title and build the RecyclerView adapter. A tap on an item
 * or its map action puts the item, cast to Parcelable, into a bundle. That bundle is sent under
 * RecyclerBottomSheetDialog.KEY_BUNDLE_SELECTED_VALUE, which serves as both the request key and
 * the bundle key.
 */
package my.beeline.hub.ui.common.views.recycler_bottom_sheet

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import my.beeline.hub.R
import my.beeline.hub.databinding.DialogNewRecyclerBinding
import my.beeline.hub.ui.common.base.BaseBottomSheetDialogFragment

@StabilityInferred(parameters = 0)
class ChooseLangBottomSheetDialog : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(DialogNewRecyclerBinding::bind)

    /**
     * Plain properties, not fragment arguments, so they are not saved. After the fragment is
     * recreated they are back to an empty title and null items.
     */
    var title: String = ""
    var items: RecyclerItems? = null

    private val itemClickListener = object : RecyclerBottomSheetCallback {
        override fun onItemClick(any: Any) {
            setResult(any)
        }

        // Delete taps set no result and leave the sheet open.
        override fun onDeleteItemClick(any: Any) {
        }

        override fun onItemMapClick(any: Any) {
            setResult(any)
        }
    }

    private fun setResult(any: Any) {
        val bundle = Bundle().apply {
            // The cast throws ClassCastException if the clicked item is not Parcelable.
            putParcelable(RecyclerBottomSheetDialog.KEY_BUNDLE_SELECTED_VALUE, any as Parcelable)
        }
        setFragmentResult(RecyclerBottomSheetDialog.KEY_BUNDLE_SELECTED_VALUE, bundle)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_new_recycler, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = title
        // A local copy lets the smart cast in the when below work on the mutable property.
        val items = items
        if (items != null) {
            binding.recyclerView.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            // Only LangList gets an adapter. Any other RecyclerItems value leaves the list without
            // one.
            when (items) {
                is RecyclerItems.LangList -> {
                    binding.recyclerView.adapter = RecyclerBottomSheetAdapter(items.langList, itemClickListener)
                }
            }
        }
        // Cancel dismisses without setting a result.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        setBottomSheetCallback(binding.root)
    }

    companion object {
        fun newInstance(
            it: RecyclerItems,
            title: String
        ): ChooseLangBottomSheetDialog {
            val dialog = ChooseLangBottomSheetDialog()
            dialog.items = it
            dialog.title = title
            return dialog
        }
    }
}
