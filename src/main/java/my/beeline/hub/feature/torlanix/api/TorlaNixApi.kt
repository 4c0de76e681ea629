/*
 * Declares a feature API interface whose only member is an empty Deps interface.
 */
package my.beeline.hub.feature.torlanix.api

interface TorlaNixApi {

    interface Deps {
    }
}
