/*
 * Declares ArtistNotFoundException, an internal HitterException with no message of its own.
 */
package kz.brivarix.hitter_domain.use_case.artists

import kz.brivarix.hitter_domain.HitterException

class ArtistNotFoundException: HitterException.Internal()
