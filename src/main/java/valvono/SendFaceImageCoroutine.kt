package valvono

import android.graphics.Bitmap
import logging.AppLogger
import kotlinx.coroutines.flow.update

suspend fun ValvoNoViewModel.sendFaceImage(
    faceImage: Bitmap,
    imageSource: String
) {
    // Loading is cleared only when sendFace returns; on an exception the error is only logged and
    // isLoading stays true.
    _uiState.update { it.copy(isLoading = true) }
    try {
        _uiState.update {
            it.copy(
                isLoading = false,
                faceScanResult = faceScanRepository.sendFace(faceImage, imageSource)
            )
        }
    } catch (e: Exception) {
        AppLogger.error(e.toString())
    }
}
