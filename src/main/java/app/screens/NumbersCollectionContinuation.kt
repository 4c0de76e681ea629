/*
 * Suspends while collecting navigation and forwards each event to NumbersCollector.
 */
package app.screens

internal suspend fun GoldenNumbersComponentImpl.collectNavigation() {
    navigation.collect(NumbersCollector(this))
}
