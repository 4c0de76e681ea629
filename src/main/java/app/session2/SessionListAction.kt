/*
 * Invoked with a key and position, ignores the key and posts a k1_2 of position, 2 and items
 * through SessionDispatcher.
 */
package app.session2

import androidx.media3.session.k1_2
import dispatch.SessionDispatcher

class SessionListAction(
    val items: List<Map<String, Any?>>
) : (String, Int) -> Unit {
    override fun invoke(key: String, position: Int) {
        SessionDispatcher.post(k1_2(position, 2, items))
    }
}
