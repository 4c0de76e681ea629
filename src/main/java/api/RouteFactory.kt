package api

import navigation4.Screen

/**
 * Builds the screen a route id leads to; feature modules register their own factory (the eco-bonus
 * one, `simply.EcoBonusRouteFactory`, answers every id with its `EcoBonusRoute`).
 */
interface RouteFactory {
    fun createRoute(route: RouteId): Screen
}
