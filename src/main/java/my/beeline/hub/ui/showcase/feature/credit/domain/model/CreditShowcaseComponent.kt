/*
 * Fixes the generic showcase component contract to Credit as its state payload.
 */
package my.beeline.hub.ui.showcase.feature.credit.domain.model

import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent

interface CreditShowcaseComponent : ShowcaseComponent<Credit>
