/*
 * Declares an experiment flag with a fixed key and a description, whose default value is the
 * string "true".
 */
package my.beeline.hub.ui.weldetec

import my.beeline.hub.experiments.Experiment

internal object FmcConstructorDevExperiment : Experiment {

    override val key: String = "android_fmc_constructor_enabled"
    override val description: String = "Доступность конструктора тарифа для фиксированного интернета"
    override val defaultValue: String = "true"
}
