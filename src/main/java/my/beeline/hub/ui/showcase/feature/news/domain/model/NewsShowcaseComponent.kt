/*
 * Showcase component contract specialised to NewsData state.
 */
package my.beeline.hub.ui.showcase.feature.news.domain.model

import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent

interface NewsShowcaseComponent : ShowcaseComponent<NewsData>
