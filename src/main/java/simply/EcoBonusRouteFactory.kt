/*
 * Route factory that returns a new EcoBonusRoute for any RouteId without reading the id.
 */
package simply

import api.RouteFactory
import api.RouteId

class EcoBonusRouteFactory : RouteFactory {
    override fun createRoute(route: RouteId): EcoBonusRoute = EcoBonusRoute()
}
