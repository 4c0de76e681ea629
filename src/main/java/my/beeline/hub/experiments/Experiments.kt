/*
 * Process-wide access point for experiment values, delegating to the interactor given to init.
 */
package my.beeline.hub.experiments

object Experiments {

    private var interactor: ExperimentsInteractor? = null

    fun fetchAndActivate() {
        interactor?.fetchAndActivate()
    }

    /**
     * Falls back to defaultValue if init has not run or the remote value is empty.
     */
    fun getStringValue(experiment: Experiment): String {
        return interactor?.getString(experiment.key) ?: experiment.defaultValue
    }

    /**
     * True only for "true" in any letter case.
     */
    fun isEnabled(experiment: Experiment): Boolean {
        return getStringValue(experiment).toBoolean()
    }

    fun init(interactor: ExperimentsInteractor) {
        this.interactor = interactor
    }

}
