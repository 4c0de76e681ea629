/*
 * Fixes the generic showcase component contract to Services as its state payload.
 */
package my.beeline.hub.ui.showcase.feature.services.domain.model

import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent

interface ServicesShowcaseComponent : ShowcaseComponent<Services>
