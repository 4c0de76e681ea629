/*
 * Declares the showcase component contract with its content type fixed to Channels.
 */
package my.beeline.hub.ui.showcase.feature.channels.domain.model

import my.beeline.hub.coredata.models.showcase.ui.briretec.Channels
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent

interface ChannelsShowcaseComponent : ShowcaseComponent<Channels>
