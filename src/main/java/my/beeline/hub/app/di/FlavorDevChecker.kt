/*
 * Reports to DevChecker callers that this build is never a dev build.
 */
package my.beeline.hub.app.di

import my.beeline.hub.dev.DevChecker

class FlavorDevChecker : DevChecker {

    override fun isDev(): Boolean = false
}
