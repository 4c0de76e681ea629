/*
 * Shows a list of items in a bottom sheet and, when one is tapped, returns it to the target
 * fragment through onActivityResult. A newInstance factory fills the item list and, optionally, a
 * title string resource or a preselected item before the dialog is shown. onCreateDialog builds
 * the view from those fields and hands the items and a click callback to
 * RecyclerBottomSheetAdapter. Item and map clicks both go through setResult, which packs the
 * tapped item and the preselected item into an Intent, sends RESULT_OK and dismisses.
 */
package my.beeline.hub.ui.common.views.recycler_bottom_sheet

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import my.beeline.hub.databinding.DialogRecyclerBinding
import my.beeline.hub.ui.common.base.BaseBottomSheetDialogFragment

class RecyclerBottomSheetDialog : BaseBottomSheetDialogFragment() {

    private lateinit var binding: DialogRecyclerBinding

    /**
     * Filled only by the newInstance factories, and the adapter receives this same list.
     */
    private val items = arrayListOf<Any>()
    /**
     * Zero means no title, and onCreateDialog then hides tvTitle.
     */
    private var titleStringId = 0
    private var selectedItem: Any? = null

    private val itemClickListener = object : RecyclerBottomSheetCallback {
        override fun onItemClick(it: Any) {
            setResult(it)
        }

        override fun onItemMapClick(it: Any) {
            setResult(it)
        }

        // Delete clicks produce no result and leave the dialog open.
        override fun onDeleteItemClick(it: Any) { }
    }

    companion object {
        private const val selectedValueKey = "KEY_BUNDLE_SELECTED_VALUE"
        fun getKEY_BUNDLE_SELECTED_VALUE() = selectedValueKey
        private const val itemKey = "KEY_BUNDLE_ITEM"
        fun getKEY_BUNDLE_ITEM() = itemKey
        // The names the result listeners read the bundle by.
        const val KEY_BUNDLE_SELECTED_VALUE = selectedValueKey
        const val KEY_BUNDLE_ITEM = itemKey

        fun newInstance(items: List<Any>) = RecyclerBottomSheetDialog().apply { this.items.addAll(items) }

        fun newInstance(items: List<Any>, titleStringId: Int) =
            RecyclerBottomSheetDialog().apply {
                this.items.addAll(items)
                this.titleStringId = titleStringId
            }

        fun newInstance(items: List<Any>, item: Any) =
            RecyclerBottomSheetDialog().apply {
                this.items.addAll(items)
                this.selectedItem = item
            }
    }

    private fun setResult(it: Any) {
        val bundle = Bundle()

        // The tapped item must be Parcelable, or this cast throws ClassCastException.
        bundle.putParcelable(selectedValueKey, it as Parcelable)
        // A String preselection is stored as a string, and anything else, including null, is
        // stored as a Parcelable under the same key.
        when (selectedItem) {
            is String -> bundle.putString(itemKey, selectedItem as String)
            else -> bundle.putParcelable(itemKey, selectedItem as Parcelable?)
        }

        val intent = Intent().putExtras(bundle)
        // With no target fragment set, nothing is delivered, but the dialog still dismisses.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        binding = DialogRecyclerBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        dialog.setContentView(binding.root)
        if (titleStringId != 0) {
            binding.tvTitle.text = getString(titleStringId)
        }
        binding.tvTitle.visibility = if (titleStringId != 0) View.VISIBLE else View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = RecyclerBottomSheetAdapter(items, itemClickListener)
        setBottomSheetCallback(binding.root)
        return dialog
    }
}
