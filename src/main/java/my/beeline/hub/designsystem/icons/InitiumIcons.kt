/*
 * Empty holder object whose icons are attached as composable extension properties.
 */
package my.beeline.hub.designsystem.icons

object InitiumIcons {
}
