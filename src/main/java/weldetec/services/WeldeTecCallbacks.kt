package weldetec.services

import androidx.sqlite.SQLiteConnection
import my.beeline.hub.localization.data.db.dao.LocalizationDao_Impl
import my.beeline.hub.localization.data.db.model.LocalizationEntity

/**
 * One callback object over an owner and a captured argument, its behaviour chosen by [kind]
 * (R8-merged lambdas). Kind 2 is the body of the localization DAO's `insertAll`: run on a database
 * connection, it inserts the captured entities through the owner's insertion adapter.
 */
class WeldeTecCallbacks(
    private val owner: Any?,
    private val kind: Int,
    private val arg: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            2 -> {
                (owner as LocalizationDao_Impl).__insertAdapterOfLocalizationEntity.insert(
                    p1 as SQLiteConnection,
                    arg as List<LocalizationEntity>
                )
                Unit
            }
            else -> throw IllegalStateException("WeldeTecCallbacks kind $kind")
        }
    }
}
