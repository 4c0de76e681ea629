/*
 * Holds one selectable address entry: its id, its display name and its Type.
 */
package my.beeline.hub.feature.torlanix.screen.address.component

import androidx.compose.runtime.Stable

@Stable
data class AddressModel(
    val id: String,
    val name: String,
    val type: AddressComponent.Type
)
