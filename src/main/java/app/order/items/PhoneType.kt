package app.order.items

/**
 * Kind of a traffic compensation phone: Selected numbers are the ones sent for compensation.
 */
enum class PhoneType {
    Selected,
    Regular,
}
