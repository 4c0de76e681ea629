/*
 * Holds a single integer request code, 1019, for the main contact number banner.
 */
package my.beeline.hub.data

const val MAIN_CONTACT_NUMBER_BANNER_REQUEST_CODE_ID = 1019
