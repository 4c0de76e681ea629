/*
 * Specializes the generic showcase component contract to TopActions content.
 */
package my.beeline.hub.ui.showcase.feature.topActions.domain.model

import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent

interface TopActionsShowcaseComponent : ShowcaseComponent<TopActions>
