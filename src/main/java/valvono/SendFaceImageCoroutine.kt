package valvono

import android.graphics.Bitmap
import logging.AppLogger
import kotlinx.coroutines.flow.update

suspend fun ValvoNoViewModel.sendFaceImage(
    faceImage: Bitmap,
    imageSource: String
) {
    // Loading is cleared when sendFace returns or throws; on an exception the error is logged and
    // stored.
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
        _uiState.update { it.copy(isLoading = false, error = e.message) }
    }
}
