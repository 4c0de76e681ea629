/*
 * Navigation command carrying no data; AppNavigator treats it as one step back.
 */
package my.beeline.hub.navigation

class Back : Command
