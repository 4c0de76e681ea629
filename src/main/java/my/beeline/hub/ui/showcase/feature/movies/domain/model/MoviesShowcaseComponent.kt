/*
 * Marks the showcase component type whose state content is Movies.
 */
package my.beeline.hub.ui.showcase.feature.movies.domain.model

import my.beeline.hub.coredata.models.showcase.ui.briretec.Movies
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent

interface MoviesShowcaseComponent : ShowcaseComponent<Movies>
