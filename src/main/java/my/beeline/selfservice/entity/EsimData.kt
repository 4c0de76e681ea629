package my.beeline.selfservice.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as FieldAlias
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can pass between screens; only qrCode is required, hash and ctn may be null.
 */
@Parcelize
data class EsimData(
    @FieldAlias("hash") val hash: String?,
    @FieldAlias("qrCode") val qrCode: String,
    @FieldAlias("ctn") val ctn: String?,
) : Parcelable
