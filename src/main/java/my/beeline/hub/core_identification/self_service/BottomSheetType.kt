/*
 * Lists the three bottom-sheet kinds: document, gender and exit.
 */
package my.beeline.hub.core_identification.self_service

enum class BottomSheetType {
	DOCUMENT,
	GENDER,
	EXIT
}
