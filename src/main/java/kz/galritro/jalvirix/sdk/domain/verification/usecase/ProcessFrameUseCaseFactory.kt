/*
 * Chooses the frame-processing use case by API version. Versions 2 and 3 get their own
 * implementations, both built on this factory's fileProvider, and any other value, including null,
 * throws IllegalArgumentException.
 */
package kz.galritro.jalvirix.sdk.domain.verification.usecase

import kz.galritro.jalvirix.sdk.domain.base.UseCase
import kz.galritro.jalvirix.sdk.domain.verification.ProcessFrameParam
import kz.galritro.jalvirix.sdk.utils.FileProvider

internal class ProcessFrameUseCaseFactory(
    val fileProvider: FileProvider
) {


    fun create(api: Int?): UseCase<ProcessFrameParam, Map<String, String>> {
        return when (api) {
            2 -> ProcessFrameApi2UseCase(fileProvider)
            3 -> ProcessFrameApi3UseCase(fileProvider)
            else -> throw IllegalArgumentException("Api version $api is not supported")
        }
    }

}
