/*
 * Shows a list of display items in a dialog whose content is the common_list layout, with a
 * RecyclerView fed by a DisplayAdapter. Factory.create supplies the view-holder factory, and
 * setItems fills the fragment's item list at any time. The adapter only receives those items once
 * onCreateDialog has created the recycler. After onCancel sets the cancelled flag, onDismiss no
 * longer calls onDismissed, so the listener is not also told of a dismissal.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.display.DisplayAdapter
import app.display.DisplayItem
import app.lifecycle3.BaseDialogFragment
import factory.ViewHolderFactory

class ListDialogFragment : BaseDialogFragment() {

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog)
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        val d = super.onCreateDialog(savedInstanceState)

        val parent: ViewGroup? = null
        val attachToParent = false
        val view = LayoutInflater.from(context).inflate(R.layout.common_list, parent, attachToParent)

        recycler = view.findViewById<RecyclerView>(R.id.recycler)!!

        d.setContentView(view)

        // The adapter is only created when data was set beforehand, for example through
        // Factory.create; otherwise the recycler has no adapter and setItems only stores the
        // items.
        data?.run {
            recycler.adapter = DisplayAdapter(recycler, this, items)
        }

        setupView(view)

        return d
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (!cancelled)
            listener?.onDismissed()
    }

    override fun onCancel() {
        cancelled = true
        listener?.onCancelled()
    }

    private val items = mutableListOf<DisplayItem>()

    private lateinit var recycler: RecyclerView

    var data: ViewHolderFactory? = null
    var listener: Listener? = null
    internal var cancelled = false

    /**
     * Before the dialog exists, the recycler is uninitialised, so the items are kept and handed to
     * the adapter in onCreateDialog.
     */
    fun setItems(items: List<DisplayItem>) {
        val owner = this@ListDialogFragment
        with(owner.items) {
            clear()
            addAll(items)
        }
        // The safe cast skips a missing adapter or one that is not a DisplayAdapter.
        if (owner::recycler.isInitialized)
            (recycler.adapter as? DisplayAdapter)
                ?.items = owner.items
    }

    open class Listener {
        open fun onDismissed() {}

        open fun onConfirm() {}

        /**
         * The default does nothing; override this to react to a cancel.
         */
        open fun onCancelled() {}
    }

    object Factory {
        fun create(
            data: ViewHolderFactory
        ) = ListDialogFragment().apply {
            this.data = data
            this.items.addAll(emptyList())
        }
    }
}
