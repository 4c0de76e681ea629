/*
 * Shows a bottom sheet that lists DisplayItem rows in a RecyclerView, drawn by the
 * DisplayViewHolderFactory passed to newInstance. The factory is lateinit and read in
 * onViewCreated, so it must be set (newInstance does this) before the view is created. The sheet
 * sends no result of its own: every dismissal reports onCancel to the optional listener.
 */
package my.beeline.hub.ui.dialog.implementation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.R
import my.beeline.hub.databinding.BottomSheetDialogPeriodBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolderFactory
import my.beeline.hub.ui.common.base.BaseBottomSheetDialogFragment
import my.beeline.hub.ui.dialog.DialogListener
import my.beeline.hub.utils.autoCleaned

class DisplayBottomSheetDialog : BaseBottomSheetDialogFragment() {

    var listener: DialogListener? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException in
     * onViewCreated.
     */
    lateinit var displayViewHolderFactory: DisplayViewHolderFactory
    private var mBinding: BottomSheetDialogPeriodBinding by autoCleaned()
    /**
     * Filled once by newInstance and handed to DisplayAdapter as its item list.
     */
    val displayItems= arrayListOf<DisplayItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = BottomSheetDialogPeriodBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // There is no result path here, so any dismissal, by the user or by code, is reported as a
        // cancel.
        listener?.onCancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.rvPeriods.apply {
            adapter = DisplayAdapter(
                recyclerView = this,
                viewHolderFactory = displayViewHolderFactory,
                items = displayItems,
            )
            isNestedScrollingEnabled = false
        }
    }

    companion object {
        const val TAG = "PeriodBottomSheetDialog"

        fun newInstance(
            viewHolderFactory: DisplayViewHolderFactory,
            listener: DialogListener? = null,
            items: List<DisplayItem>? = null,
        ): DisplayBottomSheetDialog {
            return DisplayBottomSheetDialog().apply {
                this.displayViewHolderFactory = viewHolderFactory
                this.listener = listener
                // Null or empty items leave displayItems empty, so the adapter starts with no
                // rows.
                if(!items.isNullOrEmpty()) {
                    this.displayItems.addAll(items)
                }
            }
        }
    }
}
