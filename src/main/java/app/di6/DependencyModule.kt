package app.di6

import org.koin.core.module.Module
import my.beeline.hub.ui.showcase.feature.rewards.di.rewardsShowcaseModule

/**
 * Holds one shared module, built once when this object is first accessed.
 */
object DependencyModule {
    // The module is created first and then includes the main app's rewards showcase module.
    val instance: Module = Module().also { it.includes(rewardsShowcaseModule) }
}
