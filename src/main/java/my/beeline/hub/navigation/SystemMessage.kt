package my.beeline.hub.navigation

/**
 * Shows the message to the user as a toast instead of navigating.
 */
data class SystemMessage(val message: String) : Command
