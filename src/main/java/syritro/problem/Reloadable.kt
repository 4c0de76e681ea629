package syritro.problem

/**
 * A screen model that can run its loading again (the problem screen reloads its order or case;
 * `app.web.MixedActionRef` kind 1 calls it as a bound `reload` reference).
 */
interface Reloadable {
    fun reload()
}
