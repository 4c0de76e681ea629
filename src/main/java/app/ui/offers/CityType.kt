/*
 * Two-valued enum: CITY, or OTHER for any value that is not CITY.
 */
package app.ui.offers

enum class CityType {
    CITY,
    OTHER
}
