/*
 * Specializes ShowcaseComponent to the Rewards model for the rewards section.
 */
package my.beeline.hub.ui.showcase.feature.rewards.domain.model

import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent

interface RewardsShowcaseComponent : ShowcaseComponent<Rewards>
