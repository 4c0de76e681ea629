/*
 * Shows a bottom sheet that lists period rows from items through a DisplayAdapter, with the rows
 * built by the supplied ViewHolderFactory. newInstance sets the factory, and the caller fills
 * items before the view exists. onCreateView stores the inflated binding, and onViewCreated
 * connects the list to it.
 */
package app.fullscreen.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.databinding.BottomSheetDialogPeriodBinding
import app.display.DisplayAdapter
import app.display.DisplayItem
import app.lifecycle3.BaseDialogFragment
import app.phone.observeLifecycle
import factory.ViewHolderFactory
import java.util.ArrayList

class PeriodBottomSheetDialog: BaseDialogFragment() {

    private var mBinding by observeLifecycle<BottomSheetDialogPeriodBinding>()

    /**
     * Handed to the adapter as the same list instance, so entries added before onViewCreated are
     * shown.
     */
    val items = ArrayList<DisplayItem>()

    /**
     * Must be set before onViewCreated, as newInstance does; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var displayViewHolderFactory: ViewHolderFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bottom sheet style resource
        setStyle(STYLE_NORMAL, 2132082989)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the returned root to its container
        // itself.
        val binding = BottomSheetDialogPeriodBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.let { b ->
            val factory = displayViewHolderFactory
            val list = items
            b.rvPeriods.adapter = DisplayAdapter(b.rvPeriods, factory, list)
            // Stops the list from dispatching nested scroll events to its parents.
            b.rvPeriods.isNestedScrollingEnabled = false
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    companion object {
        /** A sheet that lists its items with the rows of [factory]. */
        fun newInstance(factory: ViewHolderFactory): PeriodBottomSheetDialog =
            PeriodBottomSheetDialog().apply { displayViewHolderFactory = factory }
    }
}
