/*
 * Exposes the global Experiments.fetchAndActivate call as an instance method.
 */
package my.beeline.hub.ui.auth.pin.domain

import my.beeline.hub.experiments.Experiments

class ActivateExperimentsUseCase {
    fun execute() {
        Experiments.fetchAndActivate()
    }
}
