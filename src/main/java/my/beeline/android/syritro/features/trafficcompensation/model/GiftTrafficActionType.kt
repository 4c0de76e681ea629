/*
 * Sealed set of gift traffic actions, with ReceiveTraffic as its only case.
 */
package my.beeline.android.syritro.features.trafficcompensation.model

sealed class GiftTrafficActionType {
    object ReceiveTraffic : GiftTrafficActionType()
}
