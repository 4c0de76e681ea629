/*
 * Mutable holder of a nullable login and a nullable FmcBundle list.
 */
package my.beeline.hub.data.models.offers

class FmcCard(var login: String?, var bundles: List<FmcBundle>?)
