/*
 * Describes a screen as pages of elements, with header texts, action buttons and result flags;
 * Moshi builds it from JSON and Android's Parcel carries it between components. Each class writes
 * its fields in a fixed order in writeToParcel, and its private Parcel constructor reads them back
 * in exactly that order, so the two must always be changed together. Nullable lists, booleans and
 * nested objects go behind an int presence flag, and lists add a size before their items. Nested
 * Page, Element, DeliveryStep and Action objects are written and read directly, without a class
 * name, while ActionButton goes through writeParcelable and readParcelable.
 */
package my.beeline.selfservice

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import my.beeline.hub.data.models.selfservice.ActionButton

/**
 * The top-level screen payload; when the JSON omits actions, Moshi's generated adapter uses the
 * empty-list default, while the other optional fields default to null.
 */
@JsonClass(generateAdapter = true)
@androidx.annotation.Keep
data class ScreensDto(
    @Json(name = "pages") val pages: List<Page>?,
    @Json(name = "icon") val icon: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "actions") val actions: List<ActionButton>? = emptyList(),
    @Json(name = "identificationResult") val identificationResult: Boolean? = null,
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "showMsgScreen") val showMsgScreen: Boolean? = null
) : Parcelable {
    /**
     * Reads fields in the same order as writeToParcel below: the pages list, three strings, the
     * actions list, then three flagged booleans; the cast is needed because readParcelable returns
     * a nullable ActionButton.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { Page.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            (if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                // readParcelable first reads the class name that writeParcelable stored, then uses
                // ScreensDto's class loader to find ActionButton's creator.
                parcel.readParcelable<ActionButton>(ScreensDto::class.java.classLoader)
            }) as List<ActionButton>?,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * One item on a page; which of title, message, text, action, url and stepsList matter depends
     * on elementType.
     */
    @JsonClass(generateAdapter = true)
    @androidx.annotation.Keep
    data class Element(
        @Json(name = "elementId") val elementId: String?,
        @Json(name = "elementType") val elementType: String?,
        @Json(name = "stepsList") val stepsList: List<DeliveryStep>?,
        @Json(name = "title") val title: String? = null,
        @Json(name = "message") val message: String? = null,
        @Json(name = "done") val done: Boolean? = null,
        @Json(name = "text") val text: String? = null,
        @Json(name = "action") val action: Action? = null,
        @Json(name = "url") val url: String? = null
    ) : Parcelable {
        /**
         * Mirrors Element.writeToParcel; action is preceded by a presence flag and then read
         * directly through Action.CREATOR, because the writer stores no class name for it.
         */
        private constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { DeliveryStep.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) Action.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
        ) {
        }

        /**
         * One step in a list of progress steps, with an optional done state.
         */
        @JsonClass(generateAdapter = true)
        @androidx.annotation.Keep
        data class DeliveryStep(
            @Json(name = "title") val title: String?,
            @Json(name = "message") val message: String?,
            @Json(name = "done") val done: Boolean?
        ) : Parcelable {
            /**
             * done is decoded from a presence int followed by a value int, the same layout the
             * other nullable booleans in this file use.
             */
            private constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            ) {
            }

            /**
             * The done flag becomes one or two ints: null writes [0], true writes [1, 1] and false
             * writes [1, 0].
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeString(message)
                if (done == null) {
                    dest.writeInt(0)
                    // Returning early is correct only because done is the last field written; a
                    // field added after it would need an if/else instead.
                    return
                }
                dest.writeInt(1)
                dest.writeInt(if (done) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * A companion object named CREATOR compiles to the static CREATOR field that Android
             * looks up when it reads a Parcelable of this type.
             */
            companion object CREATOR : Parcelable.Creator<DeliveryStep> {
                override fun createFromParcel(parcel: Parcel): DeliveryStep {
                    return DeliveryStep(parcel)
                }

                override fun newArray(size: Int): Array<DeliveryStep?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Tells the app how to respond to an element, for example by opening a url or going to
         * another page by pageId.
         */
        @JsonClass(generateAdapter = true)
        @androidx.annotation.Keep
        data class Action(
            @Json(name = "actionType") val actionType: String?,
            @Json(name = "url") val url: String? = null,
            @Json(name = "pageId") val pageId: String? = null
        ) : Parcelable {
            /**
             * writeString and readString handle null themselves, so none of these three strings
             * needs a presence flag.
             */
            private constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            ) {
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(actionType)
                dest.writeString(url)
                dest.writeString(pageId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Action> {
                override fun createFromParcel(parcel: Parcel): Action {
                    return Action(parcel)
                }

                override fun newArray(size: Int): Array<Action?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * stepsList is written as a flag, a size and the steps: two steps give [1, 2, step1,
         * step2], and null gives just [0].
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(elementId)
            dest.writeString(elementType)
            if (stepsList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(stepsList.size)
                for (step in stepsList) {
                    step.writeToParcel(dest, flags)
                }
            }
            dest.writeString(title)
            dest.writeString(message)
            if (done == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (done) 1 else 0)
            }
            dest.writeString(text)
            if (action == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Only the Action's fields are written here, with no class name, to match the
                // direct Action.CREATOR read in the constructor.
                action.writeToParcel(dest, flags)
            }
            dest.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Element> {
            override fun createFromParcel(parcel: Parcel): Element {
                return Element(parcel)
            }

            override fun newArray(size: Int): Array<Element?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One screen page; sourceData holds string key/value pairs that go along with the page.
     */
    @JsonClass(generateAdapter = true)
    @androidx.annotation.Keep
    data class Page(
        @Json(name = "pageId") val pageId: String?,
        @Json(name = "pageType") val pageType: String?,
        @Json(name = "elements") val elements: List<Element>?,
        @Json(name = "displayType") val displayType: String?,
        @Json(name = "url") val url: String?,
        @Json(name = "sourceData") val sourceData: Map<String, String>?
    ) : Parcelable {
        /**
         * sourceData is rebuilt as a LinkedHashMap sized to the written count, so entries keep the
         * order in which they were written; the cast turns the map's nullable String types into
         * the declared non-null types.
         */
        @Suppress("UNCHECKED_CAST")
        private constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { Element.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                (if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    LinkedHashMap<String?, String?>(size).apply {
                        // Each entry is read as a key string followed by its value string, the
                        // same order the writer loop uses.
                        repeat(size) { put(parcel.readString(), parcel.readString()) }
                    }
                }) as Map<String, String>?
        ) {
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(pageId)
            dest.writeString(pageType)
            if (elements == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(elements.size)
                for (element in elements) {
                    element.writeToParcel(dest, flags)
                }
            }
            dest.writeString(displayType)
            dest.writeString(url)
            // sourceData is the last field, so a null map ends the write after a single 0.
            if (sourceData == null) {
                dest.writeInt(0)
                return
            }
            dest.writeInt(1)
            dest.writeInt(sourceData.size)
            for ((key, value) in sourceData) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Page> {
            override fun createFromParcel(parcel: Parcel): Page {
                return Page(parcel)
            }

            override fun newArray(size: Int): Array<Page?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Nullable values are written behind a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A list of three pages is written as [1, 3] followed by each page's own fields in turn; a
        // null list writes only [0].
        if (pages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pages.size)
            for (page in pages) {
                page.writeToParcel(dest, flags)
            }
        }
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(message)
        if (actions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(actions.size)
            for (action in actions) {
                // Unlike the nested types, writeParcelable stores ActionButton's class name before
                // its fields, which readParcelable needs in order to find its creator.
                dest.writeParcelable(action, flags)
            }
        }
        if (identificationResult == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (identificationResult) 1 else 0)
        }
        if (success == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (success) 1 else 0)
        }
        // showMsgScreen is written last, so returning early after the 0 flag leaves nothing
        // unwritten.
        if (showMsgScreen == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(if (showMsgScreen) 1 else 0)
    }

    /**
     * Returns 0 because none of these objects holds file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to rebuild a ScreensDto from a Parcel; it delegates to the private
     * constructor, which reads the whole nested tree.
     */
    companion object CREATOR : Parcelable.Creator<ScreensDto> {
        override fun createFromParcel(parcel: Parcel): ScreensDto {
            return ScreensDto(parcel)
        }

        override fun newArray(size: Int): Array<ScreensDto?> {
            return arrayOfNulls(size)
        }
    }
}
