/*
 * Fixed deep-link URLs under one host, kept as compile-time constants so every use inlines the
 * literal string. Links are matched against these values by exact string, so editing a value
 * changes which links match.
 */
package my.beeline.selfservice.entity

/**
 * Links are matched as exact strings, so case and separators matter: valvonoRetry is camelCase
 * while the others are hyphenated.
 */
object DeepLinkType {

    const val URL_LOGIN = "https://links.example/login"
    const val URL_CONFIRM_ORDER = "https://links.example/confirm-order"
    const val URL_PAYMENT_STATUS = "https://links.example/payment-status"
    const val URL_PERSONAL_DATA_USAGE = "https://links.example/accept-personal-data-usage"
    const val URL_START = "https://links.example/start"
    /**
     * FACE2 is the bare /face path, while URL_FACE below adds an identify segment, so the two
     * match different links.
     */
    const val URL_FACE2 = "https://links.example/face"
    const val URL_FACE = "https://links.example/identify/face"
    const val URL_SELFIE = "https://links.example/selfie"
    const val URL_USER_CONTACT = "https://links.example/personal-contact"
    const val URL_PROFILE = "https://links.example/profile"
    const val URL_SMART_SIM_PAYMENT_STATUS = "https://links.example/smartsim-start-payment"
    const val URL_PIN_CODE = "https://links.example/pin-code"
    const val URL_DELIVERY_STATUS = "https://links.example/delivery-status"
    const val URL_BACK = "https://links.example/back"
    /**
     * Uses underscores rather than hyphens, so it matches only when written exactly this way.
     */
    const val URL_BACK_CODE_500 = "https://links.example/back_code_500"
    const val URL_VALVONO = "https://links.example/valvono"
    const val URL_VALVONO_RETRY = "https://links.example/valvonoRetry"
    const val URL_RETRY = "https://links.example/retry"
    const val URL_ORDER_CONTENT = "https://links.example/order-content"
    const val URL_ESIM_CERT = "https://links.example/send-esim-certificate"

    const val URL_DASHBOARD = "https://links.example/dashboard"
    /**
     * Same string as URL_DASHBOARD, so an exact string match on a link cannot tell these two
     * apart.
     */
    const val URL_CSA_DASHBOARD = "https://links.example/dashboard"
    const val URL_CSA_ENTER_SIM_NUMBER = "https://links.example/enter-sim-number"
    const val URL_CSA_STATUS = "https://links.example/sim-replace-status"
    const val URL_DELIVERY_TYPE = "https://links.example/delivery-type"
    const val URL_NUMBER_PURCHASE_STATUS = "https://links.example/number-purchase-status"
    /**
     * The path has no separator at all, so simchange must appear exactly as written.
     */
    const val URL_CHANGE_SIM = "https://links.example/simchange"
    const val URL_MNP_RETRY = "https://links.example/mnp-retry"
    const val URL_MNP_STATUS = "https://links.example/mnp-status"

}
