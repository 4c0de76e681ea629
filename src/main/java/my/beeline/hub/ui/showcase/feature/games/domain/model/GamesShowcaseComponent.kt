/*
 * Narrows the generic showcase component contract to Games content.
 */
package my.beeline.hub.ui.showcase.feature.games.domain.model

import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent

interface GamesShowcaseComponent : ShowcaseComponent<Games>
