/*
 * Another callback that switches on case. Case 0 hands off to showFavoriteDeleteMenu, and case 1
 * copies animated scale, alpha and transform origin into a graphics layer. Case 2 toggles whether
 * a phone is selected, and any other case adds section headers and their items to a lazy list.
 */
package app.ui.handlers

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import dialog.ListDialogFragment
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import app.order.items.TrafficCompensationPhone
import app.order.items.PhoneType
import sections.SectionHeader
import sections.SectionItems

class DispatchingLambda(
    val target: Any?,
    val value: Any?,
    val case: Int,
    val src: Any?
) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        when (case) {
            0 -> {
                showFavoriteDeleteMenu(target as FavoritesFragment, value as FavoriteServiceModel, src as ListDialogFragment)
                return Unit
            }
            1 -> {
                val layerScope = argument as GraphicsLayerScope
                val scale = value as State<*>
                // Scale and alpha are read as Number, so any numeric State works; one value drives
                // both axes.
                layerScope.scaleX = (scale.value as Number).toFloat()
                layerScope.scaleY = (scale.value as Number).toFloat()
                layerScope.alpha = ((src as State<*>).value as Number).toFloat()
                layerScope.transformOrigin = (target as MutableState<TransformOrigin>).value
                return Unit
            }
            2 -> {
                val checked = argument as Boolean
                val type: PhoneType = if (checked) {
                    PhoneType.Selected
                } else {
                    PhoneType.Regular
                }
                val phone = value as TrafficCompensationPhone
                (target as (Any?) -> Any?).invoke(phone.copy(type = type))
                (src as MutableState<Boolean>).value = checked
                return Unit
            }
            else -> {
                val scope = argument as LazyListScope
                // Follows the map's iteration order. Each entry adds two items, a header and then
                // its rows, and both share one section state.
                for ((key, items) in target as Map<String, List<*>>) {
                    val sectionState = value as MutableState<Any?>
                    scope.item { SectionHeader(sectionState, key) }
                    val onItemClick = src as (Any?) -> Any?
                    scope.item { SectionItems(items, onItemClick, sectionState) }
                }
                return Unit
            }
        }
    }
}
