/*
 * Reacts to one-shot Event values for three screens, with kind choosing how target is cast. Kind 0
 * fills the favourites category list, 1 toggles a progress bar on a confirm binding, and any other
 * value shows a success state on the custom-service confirm screen and then reloads. Each branch
 * acts only when getValueIfNotHandled returns a non-null payload.
 */
package app.ui.handlers

import android.view.View
import androidx.lifecycle.Observer
import bindings.ConfirmBinding
import my.beeline.hub.utils.Event
import confirm.CustomServiceConfirmFragment
import my.beeline.hub.data.models.velviVia.category.CategoryMoreModel
import my.beeline.hub.data.models.custom.Status

/** Observer shared by several screens; [kind] selects which stream it handles. */
class CategoryStatusObserver(
    private val kind: Int,
    private val target: Any
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val f = target as FavoritesFragment
                val event = t as Event<*>
                event.getValueIfNotHandled()?.let {
                    val models = it as ArrayList<Any>
                    f.objects.clear()
                    f.objects.addAll(models)
                    // A CategoryMoreModel is appended after the fetched items, so the list always
                    // ends with that entry; for example, five categories give six rows.
                    f.objects.add(CategoryMoreModel())
                    f.binding.CategoriesList.adapter?.notifyDataSetChanged()
                    f.binding.CategoriesBlock.visibility = View.VISIBLE
                    // This passes for any visibility except INVISIBLE, which ListStateObserver
                    // sets on TopBlock while the top list loads, so content is shown only after
                    // that load has settled and while the favourites block is visible.
                    if (f.binding.TopBlock.visibility == View.VISIBLE || f.binding.TopBlock.visibility == View.GONE) {
                        if (f.binding.FavoritesBlock.visibility == View.VISIBLE) {
                            f.viewModel.showContent()
                        }

                    }
                }
            }
            1 -> {
                val f = target as ConfirmBinding
                val event = t as Event<*>
                event.getValueIfNotHandled()?.let {
                    when (it as Status) {
                        Status.LOADING -> f.ProgressBar.visibility = View.VISIBLE
                        Status.SUCCESS, Status.ERROR -> f.ProgressBar.visibility = View.GONE
                    }
                }
            }
            else -> {
                val f = target as CustomServiceConfirmFragment
                val event = t as Event<*>
                event.getValueIfNotHandled()?.let {
                    with(f.binding) {
                        Frame.visibility = View.GONE
                        TextViewSuccess.visibility = View.VISIBLE
                        ContentError.visibility = View.GONE
                    }
                    val viewModel = f.viewModel
                    // The payload itself is not read; its arrival alone switches to the success
                    // view and reloads the request identified by requestId.
                    viewModel.repository.load(viewModel.requestId)
                }
            }
        }
    }
}
