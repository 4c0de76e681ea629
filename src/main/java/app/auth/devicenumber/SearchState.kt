/*
 * Two states the device number screen drives its continue button from.
 */
package app.auth.devicenumber

enum class SearchState {
	SEARCH,
	FOUND,
}
