/*
 * Input field kinds: phone, PIN code and SMS code.
 */
package my.beeline.hub.sdd.component

enum class FieldType {
    PHONE,

    PIN_CODE,

    SMS_CODE,
}
