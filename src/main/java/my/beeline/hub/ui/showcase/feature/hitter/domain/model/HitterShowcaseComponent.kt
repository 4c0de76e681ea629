/*
 * The generic showcase component contract specialised to hitter Playlists content.
 */
package my.beeline.hub.ui.showcase.feature.hitter.domain.model

import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlists
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent

interface HitterShowcaseComponent : ShowcaseComponent<Playlists>
