package my.beeline.hub.feature.deeplink.impl

/**
 * The second dependency of DefaultDeeplinkComponentFactory, handed on to each DefaultDeeplinkComponent
 * as its textProvider; neither reads any member of it.
 */
class DeeplinkConfig
