/*
 * Shows DisplayItem rows in a rounded bottom sheet and tells an optional listener how the sheet
 * was dismissed. The dismissedByUser flag is set by a button click or swipe and cleared by
 * onItemClick. onDismiss reads that flag, so any dismissal not marked as user-made, including
 * outside taps and item clicks, is reported as onInactivePartClickDismissed. Items can be supplied
 * at creation or later through updateItems, which pushes them to the adapter once the view exists.
 */
package my.beeline.hub.ui.common.views.recycler_bottom_sheet.new_

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolderFactory
import my.beeline.hub.ui.common.base.BaseBottomSheetDialogFragment

class RecyclerBottomSheetDialog : BaseBottomSheetDialogFragment() {
    /**
     * The methods are open with empty bodies, so callers override only the dismissal kinds they
     * need.
     */
    open class RecyclerBottomSheetListener {
        open fun onInactivePartClickDismissed() {}
        open fun onSwipeDismissed() {}
        open fun onButtonClickDismissed() {}
    }

    private var listener: RecyclerBottomSheetListener? = null
    private lateinit var recycler: RecyclerView
    private val items = arrayListOf<DisplayItem>()
    private var dismissedByUser = false
    private var factory: DisplayViewHolderFactory? = null

    companion object {
        fun newInstance(
            factory: DisplayViewHolderFactory, items: List<DisplayItem> = emptyList()
        ) = RecyclerBottomSheetDialog().apply {
            this.factory = factory
            this.items.addAll(items)
        }
    }

    fun getRecyclerBottomSheetListener(): RecyclerBottomSheetListener? = listener

    fun setRecyclerBottomSheetListener(listener: RecyclerBottomSheetListener?) {
        this.listener = listener
    }

    fun onClickDismiss() {
        // Set before dismiss so that onDismiss does not also report an inactive-part dismissal.
        dismissedByUser = true
        listener?.onButtonClickDismissed()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.bottom_sheet_rounded, null, false)
        recycler = contentView.findViewById<RecyclerView>(R.id.items)!!
        dialog.setContentView(contentView)
        // Without a factory the recycler gets no adapter, so the items never show.
        factory?.let { recycler.adapter = DisplayAdapter(recycler, it, items) }
        setBottomSheetCallback(contentView)
        return dialog
    }

    /**
     * Only records and reports the swipe; this method does not call dismiss itself.
     */
    override fun onSwipeDismissed() {
        dismissedByUser = true
        listener?.onSwipeDismissed()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!dismissedByUser) {
            listener?.onInactivePartClickDismissed()
        }
    }

    fun updateItems(newItems: List<DisplayItem>) {
        items.clear()
        items.addAll(newItems)
        // Before onCreateDialog the list is only stored, and the adapter created later reads it.
        if (::recycler.isInitialized) {
            (recycler.adapter as? DisplayAdapter)?.update(items)
        }
    }

    // Clears the flag, so onDismiss reports onInactivePartClickDismissed
    fun onItemClick() {
        dismissedByUser = false
        dismiss()
    }
}
