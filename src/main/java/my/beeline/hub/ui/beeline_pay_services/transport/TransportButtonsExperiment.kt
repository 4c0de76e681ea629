/*
 * Declares the "transport_buttons" experiment with two variant values, and the first variant is
 * its default.
 */
package my.beeline.hub.ui.beeline_pay_services.transport

import my.beeline.hub.experiments.Experiment

object TransportButtonsExperiment : Experiment {
    override val key = "transport_buttons"
    override val description = "Эксперимент с кнопками Transport"
    /**
     * The const below is a compile-time constant, so using it before its declaration is fine.
     */
    override val defaultValue = TRANSPORT_BUTTONS_KEY_1

    const val TRANSPORT_BUTTONS_KEY_1 = "transport_buttons_test1"
    const val TRANSPORT_BUTTONS_KEY_2 = "transport_buttons_test2"
}
