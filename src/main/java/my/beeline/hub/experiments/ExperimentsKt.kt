/*
 * Extension shortcuts that hand an Experiment to the Experiments object.
 */
@file:JvmName("ExperimentsKt")

package my.beeline.hub.experiments

fun Experiment.getStringValue(): String? = Experiments.getStringValue(this)

fun Experiment.isEnabled(): Boolean = Experiments.isEnabled(this)
