/*
 * Dialog that lists `items` in a RecyclerView and reports the tapped entry back to its target
 * fragment. A tap or a delete-button press calls returnSelection. That packs the tapped item and
 * the caller-set selectedItem into an Intent, passes it to the target's onActivityResult with
 * RESULT_OK, and dismisses the dialog. The adapter holds the same `items` instance, so the caller
 * fills it before the dialog is created.
 */
package picker

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ListContentBinding
import app.lifecycle3.BaseDialogFragment
import my.beeline.hub.R
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.RecyclerBottomSheetAdapter
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.RecyclerBottomSheetCallback

class SelectionDialog : BaseDialogFragment() {

    lateinit var binding: ListContentBinding
    val items = ArrayList<Any>()
    /**
     * Set by the caller; returned under KEY_BUNDLE_ITEM, as a string when it is a String and
     * otherwise as a Parcelable, or null when it is not Parcelable.
     */
    var selectedItem: Any? = null

    val itemListener = object : RecyclerBottomSheetCallback {
        override fun onDeleteItemClick(item: Any) {
            returnSelection(this@SelectionDialog, item)
        }

        // Clicks and selections both close the dialog with the tapped item; a map click does
        // nothing.
        override fun onItemClick(item: Any) {
            returnSelection(this@SelectionDialog, item)
        }

        override fun onItemMapClick(item: Any) {

        }
    }

    companion object {
        /**
         * The tapped item must be a non-null Parcelable, because the unchecked cast throws for
         * anything else. Without a target fragment no result is delivered, but the dialog is still
         * dismissed.
         */
        fun returnSelection(dialog: SelectionDialog, item: Any?) {
            val bundle = Bundle()
            bundle.putParcelable("KEY_BUNDLE_SELECTED_VALUE", item as Parcelable)
            when (val selectedItem = dialog.selectedItem) {
                is String -> bundle.putString("KEY_BUNDLE_ITEM", selectedItem)
                else -> bundle.putParcelable("KEY_BUNDLE_ITEM", selectedItem as? Parcelable)
            }
            val intent = Intent()
            intent.putExtras(bundle)
            dialog.targetFragment?.onActivityResult(dialog.targetRequestCode, Activity.RESULT_OK, intent)
            dialog.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val root = LayoutInflater.from(requireContext()).inflate(R.layout.list_content, null, false)
        binding = ListContentBinding.bind(root)
        dialog.setContentView(binding.root)
        // The empty-state text stays hidden even when `items` is empty.
        binding.emptyText.visibility = View.GONE
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // The adapter gets `items` by reference together with the click callback above.
        val adapter = RecyclerBottomSheetAdapter(items, itemListener)
        binding.recyclerView.adapter = adapter
        setupView(binding.root)
        return dialog
    }
}
