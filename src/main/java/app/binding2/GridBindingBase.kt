package app.binding2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import my.beeline.hub.R

/**
 * Binding of fragment_region_info, the region page that RegionInfoFragment inflates: the header
 * title and description, the tariff and coverage texts, and the two header images. The layout
 * binds no expressions, so there is nothing to execute.
 */
class GridBindingBase(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val title: TextView = root.requireViewById<TextView>(R.id.title)
    val description: TextView = root.requireViewById<TextView>(R.id.description)
    val tariffsDescription: TextView = root.requireViewById<TextView>(R.id.tariffs_description)
    val coverageDescription: TextView = root.requireViewById<TextView>(R.id.coverage_description)
    val mainImage: ImageView = root.requireViewById<ImageView>(R.id.main_image)
    val secondaryImage: ImageView = root.requireViewById<ImageView>(R.id.secondary_image)

    override fun executeBindings() = Unit

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
