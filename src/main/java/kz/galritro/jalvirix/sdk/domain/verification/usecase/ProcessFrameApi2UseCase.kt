/*
 * Processes one frame on defaultDispatcher by handing it to Utils.saveNewFrame, applying the
 * update's previous and then current frame cuts, and merging their string maps into one upload
 * body. When the update marks a best frame, it also saves a crop under the best-frame file name.
 * The merged map is the result.
 */
package kz.galritro.jalvirix.sdk.domain.verification.usecase

import android.util.Log
import kotlinx.coroutines.withContext
import kz.galritro.jalvirix.sdk.data.verification.entities.FrameCut
import kz.galritro.jalvirix.sdk.domain.base.UseCase
import kz.galritro.jalvirix.sdk.domain.verification.ProcessFrameParam
import kz.galritro.jalvirix.sdk.utils.FileProvider
import kz.galritro.jalvirix.sdk.utils.Utils
import kz.galritro.jalvirix.sdk.utils.applyFrameCuts

internal class ProcessFrameApi2UseCase(private val fileProvider: FileProvider) :
    UseCase<ProcessFrameParam, Map<String, String>>() {

    private val logTag = "<-- Jalvirix"

    override suspend fun excecute(param: ProcessFrameParam): Map<String, String> =
        withContext(defaultDispatcher) {
            Log.d(logTag, "processFrame")
            // A HashMap, so the returned body has no guaranteed key order.
            val uploadBody: MutableMap<String, String> = HashMap()
            Utils.saveNewFrame(param.frame, fileProvider.saveDirectory)
            val frames = param.verificationUpdate.frames
            run {
                val body = frames.previous.applyFrameCuts(param.frame, fileProvider, true)
                uploadBody.putAll(body)
            }
            // Runs after the previous cuts, so on a duplicate key putAll keeps the current cut's
            // value.
            run {
                val body = frames.current.applyFrameCuts(param.frame, fileProvider, false)
                uploadBody.putAll(body)
            }

            if (param.verificationUpdate.bestFrame) {
                // For example, centeredRoiLeft 0.25 on a frame 480 high gives roiTop 0.25 × 480 =
                // 120.
                Utils.saveFrameCut(
                    FrameCut(
                        fileName = fileProvider.bestFrameFileName,
                        roiWidth = -1,
                        roiTop = param.verificationUpdate.centeredRoiLeft * param.frame.size.height, // ROI left/right scale by height, top/bottom by width
                        roiBottom = param.verificationUpdate.centeredRoiRight * param.frame.size.height,
                        roiLeft = param.verificationUpdate.centeredRoiTop * param.frame.size.width,
                        roiRight = param.verificationUpdate.centeredRoiBottom * param.frame.size.width
                    ),
                    true
                )
            }
            Log.d(logTag, "processFrame finished")
            // Empty when neither cut set yields entries; the best-frame crop never adds to it.
            return@withContext uploadBody
        }
}
