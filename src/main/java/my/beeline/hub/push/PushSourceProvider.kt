/*
 * Supplies the push source as a string through getSource.
 */
package my.beeline.hub.push

interface PushSourceProvider {
    fun getSource(): String
}
