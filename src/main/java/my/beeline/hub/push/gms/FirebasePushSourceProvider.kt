/*
 * Reports "firebase" as the push source through PushSourceProvider.
 */
package my.beeline.hub.push.gms

import my.beeline.hub.push.PushSourceProvider

class FirebasePushSourceProvider : PushSourceProvider {
    override fun getSource(): String = "firebase"
}
