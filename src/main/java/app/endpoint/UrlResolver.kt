package app.endpoint

import my.beeline.hub.environment.model.Environment

/**
 * Returns the first predefined endpoint whose url matches exactly, or the shared CUSTOM instance
 * when none does.
 */
public fun Environment.findByUrl(url: String): Endpoint =
    endpoints.firstOrNull { it is Endpoint.Predefined && it.url == url }
        ?: Endpoint.CustomEndpoint.CUSTOM
