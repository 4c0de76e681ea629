/*
 * Resolves a URL to the first predefined endpoint with exactly that URL, or otherwise to the
 * shared custom endpoint.
 */
@file:JvmName("UrlResolver")

package app.endpoint

public fun Environment2.findByUrl(url: String): Endpoint =
    endpoints.firstOrNull { it is Endpoint.PredefinedEndpoint && it.url == url }
        ?: Endpoint.CustomEndpoint.CUSTOM
