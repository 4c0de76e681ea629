package app.lifecycle3

import app.config3.OdpSettings
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.common.base.BaseViewModel

/**
 * Base of the pay-services view models: BaseViewModel's loading and error state, plus the user's
 * preferences and the ODP settings that the subclasses read.
 */
open class BaseViewModel2(val preferences: Preferences, val odpSettings: OdpSettings) : BaseViewModel()
