package my.beeline.hub.features.ls_router.ui

/**
 * The path of a link without its scheme and host: "https://host/contact-sms-send" gives
 * "contact-sms-send"; a string without a scheme is returned as it is.
 */
fun String.removeDomain(): String =
    if ("://" in this) substringAfter("://").substringAfter('/', "") else this
