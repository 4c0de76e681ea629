/*
 * Pairs a phone number with its type and a contact-number flag.
 */
package app.order.items

data class TrafficCompensationPhone(
    val number: String,
    val type: PhoneType,
    val isContactNumber: Boolean,
)
