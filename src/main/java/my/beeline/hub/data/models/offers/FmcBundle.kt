/*
 * Describes a bundle by its type, name, offer and price, and nests child bundles of the same class
 * to form a tree.
 */
package my.beeline.hub.data.models.offers

import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.data.models.dashboard.Value2

class FmcBundle (
    var bundleType: String?,
    var name: String?,
    var product: BlsOffer?,
    var price: Value2?,
    var bundles: List<FmcBundle>?
)
