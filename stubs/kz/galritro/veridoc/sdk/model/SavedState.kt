// Stand-in for the veridoc SDK's saved view state of CameraCaptureComponent (the SDK is not
// served): the settings the component saves and restores, kept as a view BaseSavedState.
package kz.galritro.veridoc.sdk.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class SavedState : View.BaseSavedState {
    var documentType: DocumentType? = null
    var recognitionMode: RecognitionMode? = null
    var isTranslitCheckNeeded: Boolean = false
    var isGlareCheckNeeded: Boolean = false
    var isAutoDocTypeMode: Boolean = false

    constructor(superState: Parcelable?) : super(superState)

    private constructor(parcel: Parcel) : super(parcel) {
        documentType = parcel.readString()?.let { DocumentType.valueOf(it) }
        recognitionMode = parcel.readString()?.let { RecognitionMode.valueOf(it) }
        isTranslitCheckNeeded = parcel.readInt() != 0
        isGlareCheckNeeded = parcel.readInt() != 0
        isAutoDocTypeMode = parcel.readInt() != 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(documentType?.name)
        out.writeString(recognitionMode?.name)
        out.writeInt(if (isTranslitCheckNeeded) 1 else 0)
        out.writeInt(if (isGlareCheckNeeded) 1 else 0)
        out.writeInt(if (isAutoDocTypeMode) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel) = SavedState(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }
    }
}
