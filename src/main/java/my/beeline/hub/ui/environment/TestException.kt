/*
 * A RuntimeException subclass that carries only a message string.
 */
package my.beeline.hub.ui.environment

class TestException(s: String) : RuntimeException(s) {

}
