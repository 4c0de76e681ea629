package api

/**
 * Identifies a route a [RouteFactory] is asked to build; no caller in the tree reads anything from
 * it.
 */
interface RouteId
