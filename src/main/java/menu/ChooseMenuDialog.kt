/*
 * Bottom sheet whose menu is a vertical column of plain text rows. The rows are built from the
 * list given to menu(), in that list's order, and each row's tap runs the callback its item
 * carries.
 */
package menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import menuitems.ChooseMenuItem
import menuitems.EmptyMenuItem
import my.beeline.hub.R

/** Bottom sheet menu: one row per [ChooseMenuItem.Item], an [EmptyMenuItem.EmptyItem] row closes. */
class ChooseMenuDialog : BottomSheetDialogFragment() {
    enum class MenuType { REGION }

    var menuType: MenuType? = null
    private val items = mutableListOf<Any>()

    fun menu(list: List<Any>) {
        // Clearing first makes a second call replace the earlier items instead of adding to them.
        items.clear()
        items.addAll(list)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The rows are rebuilt from the current items on every view creation, so items set after
        // the view exists appear only when it is created again.
        val layout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        items.forEach { item ->
            val row = TextView(requireContext())
            when (item) {
                is ChooseMenuItem.Item -> {
                    row.text = item.title
                    // The dialog does not dismiss itself here; closing after a pick is left to the
                    // item's callback.
                    row.setOnClickListener { item.selected() }
                }
                is EmptyMenuItem.EmptyItem -> {
                    row.setText(R.string.cancel)
                    row.setOnClickListener { item.onClick() }
                }
            }
            layout.addView(row)
        }
        return layout
    }

    companion object {
        /**
         * Runs setup on the new dialog before returning it, so menuType and the items can be set
         * in one expression.
         */
        fun newInstance(setup: ChooseMenuDialog.() -> Unit): ChooseMenuDialog = ChooseMenuDialog().apply(setup)
    }
}
