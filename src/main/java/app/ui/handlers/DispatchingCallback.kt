/*
 * Holds three one-argument callbacks, chosen by case, with target, value and src cast separately
 * in each branch. The call-time argument is ignored in case 0, holds layout coordinates in case 1,
 * and holds a lazy list scope otherwise. Case 0 opens the rename screen for a favorite, case 1
 * turns measured heights into two Dp states, and the rest fills a LazyColumn.
 */
package app.ui.handlers

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import dialog.ListDialogFragment
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import my.beeline.hub.ui.velviViaServices.categories.favorites.rename.DorteDorFavoriteServiceRenameActivity
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.currentComposer

class DispatchingCallback(
    val target: Any?,
    val value: Any?,
    val case: Int,
    val src: Any?
) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        when (case) {
            0 -> {
                val fragment = target as FavoritesFragment
                val model = value as FavoriteServiceModel
                val intent = Intent(fragment.context, DorteDorFavoriteServiceRenameActivity::class.java)
                    .putExtra("INTENT_FAVORITE_SERVICE", model)
                // The fragment receives request code 1 with the result; the dialog is dismissed
                // only after the launch.
                fragment.startActivityForResult(intent, 1)
                (src as ListDialogFragment).dismiss()
                return Unit
            }
            1 -> {
                val coordinates = argument as LayoutCoordinates
                val height = coordinates.size.height
                val density = target as Density
                // Converts pixels to dp through the density; 300 px at density 2 gives 150.
                val heightDp = with(density) { height.toDp() }.value
                val parent = coordinates.parentLayoutCoordinates
                val parentHeight = if (parent != null) {
                    with(density) { parent.size.height.toDp() }
                } else {
                    null
                }
                // Nothing is written until there is a parent and a positive own height, so a
                // zero-height measure leaves both states unchanged.
                if (parentHeight != null) {
                    if (heightDp > 0f) {
                        val parentValue = parentHeight.value
                        (value as MutableState<Dp>).value = Dp(parentValue)
                        // Subtracts the own height and a 16 dp gap from the parent height. A 400
                        // dp parent and a 150 dp node give 234 dp; a result of zero or less leaves
                        // src as it was.
                        val remaining = parentValue - heightDp - 16
                        if (remaining > 0f) {
                            (src as MutableState<Dp>).value = Dp(remaining)
                        }
                    }
                }
                return Unit
            }
            else -> {
                // The LazyColumn content of welrenor ListScreen: each row, and a divider after
                // every row but the last.
                val list = target as List<*>
                val listItem = value as Function3<Any?, Any?, Any?, Unit>?
                val divider = src as Function2<Any?, Any?, Unit>?
                (argument as LazyListScope).itemsIndexed(list) { index, model ->
                    listItem?.invoke(model, currentComposer, 0)
                    // Only the last row gets no divider. Either lambda may be null and is then
                    // skipped.
                    if (index != list.lastIndex) {
                        divider?.invoke(currentComposer, 0)
                    }
                }
                return Unit
            }
        }
    }
}
