/*
 * Base for suspending operations that turn one PARAM into one RESULT, carrying a dispatcher that
 * defaults to Dispatchers.Default.
 */
package kz.galritro.jalvirix.sdk.domain.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal abstract class UseCase<PARAM, RESULT>(
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    abstract suspend fun excecute(param: PARAM): RESULT
}
