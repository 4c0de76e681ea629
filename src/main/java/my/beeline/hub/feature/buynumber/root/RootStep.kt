/*
 * Step names that ChildFactory resolves by valueOf; navigateTo ignores RESULT.
 */
package my.beeline.hub.feature.buynumber.root

enum class RootStep { BUY_NUMBER, DELIVERY, RESULT }
