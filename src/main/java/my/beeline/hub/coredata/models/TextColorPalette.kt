/*
 * Names a light or dark text palette as two enum constants.
 */
package my.beeline.hub.coredata.models

enum class TextColorPalette(name: String) {
	LIGHT("LIGHT"), DARK("DARK")
}
