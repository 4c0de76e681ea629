/*
 * Models a titled section of cards that Moshi builds from JSON and that can travel between Android
 * components as a Parcelable. Each Card writes its three nullable strings in a fixed order, and
 * its Parcel constructor reads them back in that same order. The outer class writes the title,
 * then a 0/1 null marker for the list, then the card count and each card through Card's own
 * writeToParcel. Reading goes through Card.CREATOR, so both sides must change together when a
 * field is added.
 */
package my.beeline.hub.feature.superpower.data.dto.section

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@Keep
@JsonClass(generateAdapter = true)
data class TitleSquareDto(
    @Json(name = "title") val title: String?,
    @Json(name = "cards") val cards: List<Card>?,
) : Parcelable, ServerSectionComponent {
  @Keep
  @JsonClass(generateAdapter = true)
  data class Card(
      @Json(name = "title") val title: String?,
      @Json(name = "subTitle") val subTitle: String?,
      @Json(name = "text") val text: String?
  ) : Parcelable {
    /**
     * Reads title, subTitle and text in exactly the order writeToParcel writes them, because
     * Parcel values carry no names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(title)
      parcel.writeString(subTitle)
      parcel.writeString(text)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<Card> {
      override fun createFromParcel(parcel: Parcel): Card {
        return Card(parcel)
      }

      override fun newArray(size: Int): Array<Card?> {
        return arrayOfNulls(size)
      }
    }
  }

  constructor(parcel: Parcel) : this(
      parcel.readString(),
      // 0 marks a null list; otherwise the size follows, then each card
      if (parcel.readInt() == 0) {
        null
      } else {
        // For two cards, the parcel holds the title, then 1, then 2, then six strings; this size
        // is the 2.
        val size = parcel.readInt()
        val list = ArrayList<Card>(size)
        // Each card is read as its three strings in turn, so a count that differs from the cards
        // written shifts every later read.
        repeat(size) { list.add(Card.CREATOR.createFromParcel(parcel)) }
        list
      }
  )

  /**
   * Identifies this component as the title-squares kind of server section.
   */
  override val type: ServerSectionComponentType get() = ServerSectionComponentType.TITLE_SQUARES

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    val list = cards
    if (list == null) {
      parcel.writeInt(0)
      return
    }
    // non-null marker, then the size and each card
    parcel.writeInt(1)
    parcel.writeInt(list.size)
    for (card in list) {
      card.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<TitleSquareDto> {
    override fun createFromParcel(parcel: Parcel): TitleSquareDto {
      return TitleSquareDto(parcel)
    }

    override fun newArray(size: Int): Array<TitleSquareDto?> {
      return arrayOfNulls(size)
    }
  }
}
