/*
 * Holds one suggestion entry: its id, display name and stage.
 */
package address

data class AddressModel(val id: String, val name: String, val type: AddressComponent.AddressType)
