/*
 * Holds one postal address of a contact, with every part as a non-null string.
 */
package app.profile.contacts

data class Address(
    val address: String,
    val label: String,
    val customLabel: String,
    val street: String,
    val pobox: String,
    val neighborhood: String,
    val city: String,
    val state: String,
    val postalCode: String,
    val country: String,
    val isoCountry: String,
    val subAdminArea: String,
    val subLocality: String,
)
