/*
 * Contract for the eSIM QR recovery screen: an immutable state holding optional eSIM data, the
 * rendered bitmap and localized texts, plus save and back handlers the UI calls.
 */
package app.feature.screens

import android.graphics.Bitmap
import app.ui.contract.SlotContentRenderer
import my.beeline.selfservice.entity.EsimData

interface QrRecoveryComponent : SlotContentRenderer {
    data class State(
        val esimData: EsimData? = null,
        val localization: Localization,
        val targetBitmap: Bitmap? = null
    ) {
        data class Localization(
            val appBarTitle: String,
            val title: String,
            val saveQr: String,
            val saved: String,
            val instructionList: List<String>,
            val toMain: String
        )
    }

    fun onSaveClicked()
    fun onBackClicked()
}
