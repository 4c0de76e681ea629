/*
 * Describes one remote-config experiment: its lookup key, text and fallback value.
 */
package my.beeline.hub.experiments

interface Experiment {
    val key: String
    val description: String
    val defaultValue: String
}
