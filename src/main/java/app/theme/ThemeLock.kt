/*
 * Empty class, with one instance kept as a field by ThemeStorage.
 */
package app.theme

class ThemeLock
