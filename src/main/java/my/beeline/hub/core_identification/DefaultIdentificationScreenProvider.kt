package my.beeline.hub.core_identification

import my.beeline.hub.navigation.BeeActivityScreen

class DefaultIdentificationScreenProvider : IdentificationScreenProvider {
    /**
     * This provider always starts the activity on the simplified flow.
     */
    override val newIdentificationScreen: BeeActivityScreen
        get() = BeeActivityScreen { IdentificationActivity.getIntent(true, it) }
}
