/*
 * Implements several single-argument callbacks in one function object, chosen by kind on each
 * invoke. target and extra hold each callback's captured values, so their expected types change
 * with kind, and a mismatch throws ClassCastException.
 */
package callbacks5

import androidx.lifecycle.P_2
import text.mask.MaskedTextTransformer
import mask.MaskProvider
import app.selfservice.flow.MnpDependencies
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepositoryImpl
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.IdDataDao

// One class serving several single-argument callbacks; [kind] picks which one runs.
class DispatchLambda(target: Any?, kind: Int, extra: Any?) : (Any?) -> Any? {
    @JvmField
    val kind: Int = kind

    @JvmField
    val target: Any? = target

    @JvmField
    val extra: Any? = extra

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                // target and extra are passed through with the Throwable received as obj, and the
                // handler's result is returned.
                return B2BDetailsRepositoryImpl.handleDetailsError(target as P_2, extra as B2BDetailsRepositoryImpl, obj as Throwable)
            }
            1 -> {
                return DorteDorRepositoryImpl.getServicesError(target as P_2, extra as DorteDorRepositoryImpl, obj as Throwable)
            }
            2 -> {
                val newText = obj as String
                val provider: MaskProvider = target as MaskedTextTransformer
                @Suppress("UNCHECKED_CAST")
                val onValid = extra as (String) -> Any?
                val mask = provider.findMask(newText)
                // When no mask matches, the text goes to onValid exactly as typed.
                if (mask == null) {
                    onValid(newText)
                } else {
                    val formatted = mask.transform(newText)
                    // If the formatted text is longer than the mask allows, it is dropped: with
                    // maxLength 10 and 12 formatted characters, onValid is not called at all.
                    if (formatted.length <= mask.maxLength) {
                        onValid(formatted)
                    }
                }
                return Unit
            }
            else -> {
                // This cast only checks the type; the screen itself is not used.
                obj as MessageScreen
                val idDataDao: IdDataDao = (target as MnpDependencies).idDataDao
                val idData = extra as IdData
                // The purpose is overwritten on the IdData object that was passed in, before that
                // object is inserted.
                idData.purpose = "purposeMNP"
                idDataDao.insert(idData)
                return Unit
            }
        }
    }
}
