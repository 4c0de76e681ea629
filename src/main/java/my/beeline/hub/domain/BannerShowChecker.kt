/*
 * Holds one mutable flag recording whether a banner has already been returned.
 */
package my.beeline.hub.domain

class BannerShowChecker {
    var isBannerShown = false
}
