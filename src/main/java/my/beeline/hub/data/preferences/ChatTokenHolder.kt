/*
 * Declares a nullable chat token that callers read and write as a property.
 */
package my.beeline.hub.data.preferences

interface ChatTokenHolder {

    var chatToken: String?
}
