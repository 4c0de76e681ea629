/*
 * Looks up every named view of fragment_favorites once, when the binding is constructed, so the
 * fragment reads fixed fields instead of searching the tree. requireViewById throws if an id is
 * absent, so a layout that lacks one of these views fails at construction rather than on first
 * use. The two view model fields are plain holders. setVariable rejects every id and
 * executeBindings does nothing, so setting them changes no view.
 */
package app.binding2

import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.DorteDorServiceCategoriesViewModel
import com.google.android.material.tabs.TabLayout
import my.beeline.hub.R
import ui.velviViaServices.DorteDorServiceViewModel

/**
 * Binding of fragment_favorites, the payments home that FavoritesFragment inflates: the views it
 * reads and the two view models it sets. The layout binds no expressions, so there is nothing to
 * execute.
 */
class FragmentFavoritesBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val bannersContainer: FrameLayout = root.requireViewById<FrameLayout>(R.id.banners_container)
    val composeView: ComposeView = root.requireViewById<ComposeView>(R.id.compose_view)
    val categoriesRecycler: RecyclerView = root.requireViewById<RecyclerView>(R.id.categories_recycler)
    val catalogRecycler: RecyclerView = root.requireViewById<RecyclerView>(R.id.catalog_recycler)
    val tabs: TabLayout = root.requireViewById<TabLayout>(R.id.tabs)
    val favoritesRecycler: RecyclerView = root.requireViewById<RecyclerView>(R.id.favorites_recycler)
    val emptyFavoritesView: View = root.requireViewById<View>(R.id.empty_favorites_view)
    val CategoriesBlock: View = root.requireViewById<View>(R.id.CategoriesBlock)
    val CategoriesError: View = root.requireViewById<View>(R.id.CategoriesError)
    val CategoriesLoading: View = root.requireViewById<View>(R.id.CategoriesLoading)
    val TopBlock: View = root.requireViewById<View>(R.id.TopBlock)
    val FavoritesBlock: View = root.requireViewById<View>(R.id.FavoritesBlock)

    /**
     * Only a place for the fragment to keep and read back its view models; nothing in this class
     * reads them.
     */
    internal var viewModel: DorteDorServiceCategoriesViewModel? = null
    internal var sharedViewModel: DorteDorServiceViewModel? = null

    override fun executeBindings() = Unit

    override fun invalidateAll() = Unit

    /**
     * With no expressions there is never pending work, so a check for pending bindings always sees
     * none.
     */
    override fun hasPendingBindings(): Boolean = false

    /**
     * Returns false for every variable id, so the generic data binding setter path sets neither
     * view model.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
