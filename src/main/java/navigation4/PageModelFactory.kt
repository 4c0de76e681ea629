/*
 * Builds a web-screen command from a page and optional params.
 */
package navigation4

import app.forte.factory.RequestBuilder
import webscreen.OpenWebScreenCommand

class PageModelFactory : RequestBuilder {
    override fun build(page: String, params: String?) = OpenWebScreenCommand(page, params)
}
