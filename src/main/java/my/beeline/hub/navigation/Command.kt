/*
 * Marker interface with no members; any implementing type counts as a command.
 */
package my.beeline.hub.navigation

interface Command
