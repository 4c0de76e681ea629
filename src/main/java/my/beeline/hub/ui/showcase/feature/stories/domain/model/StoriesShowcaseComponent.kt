/*
 * Fixes the generic showcase component's data type to Stories.
 */
package my.beeline.hub.ui.showcase.feature.stories.domain.model

import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent

interface StoriesShowcaseComponent : ShowcaseComponent<Stories>
