/*
 * Declares an empty class with no members; UiNotification uses it as the type of its
 * uiNotificationType field.
 */
package my.beeline.hub.data.games.data

class UiNotificationType
