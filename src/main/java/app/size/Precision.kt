/*
 * Enum of three precision modes; no behaviour is attached to its constants.
 */
package app.size

enum class Precision {

    EXACT,

    INEXACT,

    AUTOMATIC

}
