/*
 * Parcelable state for an error screen, with a required title and button text and an optional
 * description and image. writeToParcel writes the four fields and CREATOR reads them back in the
 * same order to rebuild an equal instance.
 */
package my.beeline.hub.feature.error.api

import android.os.Parcel
import android.os.Parcelable
import my.beeline.hub.core.common.UiImage
import my.beeline.hub.core.common.UiText

public data class ErrorContentState(
  public val title: UiText,
  public val buttonText: UiText,
  public val description: UiText?,
  public val image: UiImage?,
) : Parcelable {
  /**
   * Field order here must match createFromParcel exactly, since the parcel is read positionally; a
   * null description or image is written as a null parcelable.
   */
  public override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(title, flags)
    dest.writeParcelable(buttonText, flags)
    dest.writeParcelable(description, flags)
    dest.writeParcelable(image, flags)
  }

  public override fun describeContents(): Int = 0

  public companion object CREATOR : Parcelable.Creator<ErrorContentState> {
    /**
     * The title and button text are asserted non-null, so a parcel holding null in either of the
     * first two slots throws here; this class's loader resolves the UiText and UiImage classes.
     */
    public override fun createFromParcel(parcel: Parcel): ErrorContentState =
        ErrorContentState(parcel.readParcelable<UiText>(ErrorContentState::class.java.classLoader)!!,
        parcel.readParcelable<UiText>(ErrorContentState::class.java.classLoader)!!,
        parcel.readParcelable<UiText>(ErrorContentState::class.java.classLoader),
        parcel.readParcelable<UiImage>(ErrorContentState::class.java.classLoader))

    public override fun newArray(size: Int): Array<ErrorContentState?> = arrayOfNulls(size)
  }
}
