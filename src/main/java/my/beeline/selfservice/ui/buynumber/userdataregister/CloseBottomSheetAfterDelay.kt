package my.beeline.selfservice.ui.buynumber.userdataregister

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Closes the bottom sheet as soon as the user presses outside of it
private suspend fun PointerInputScope.closeBottomSheetAfterDelay(
    onCloseBottomSheet: () -> Unit
) = detectTapGestures(onPress = { onCloseBottomSheet() })
