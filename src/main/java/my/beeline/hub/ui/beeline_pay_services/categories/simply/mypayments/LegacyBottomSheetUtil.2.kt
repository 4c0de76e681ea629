package my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments

/**
 * Result extra key paired with this request code; both sides of the rename exchange must use the
 * same pair.
 */
const val RENAME_REQUEST_CODE = 213
const val RENAME_RESULT_EXTRA = "RESULT_EXTRA_FAVORITE"
