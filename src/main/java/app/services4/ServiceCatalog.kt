package app.services4

/**
 * The catalogue's services, in category order.
 */
data class ServiceCatalog(val services: List<Service>)
