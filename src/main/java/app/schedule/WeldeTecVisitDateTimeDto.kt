package app.schedule

import com.google.gson.annotations.SerializedName

/** Корневой объект ответа /fixapplicationbff/findslot */
data class WeldeTecVisitDateTimeDto(
    @SerializedName("dates")
    val dates: List<DateDto> = emptyList(),
) {
    /** Дата + список слотов на эту дату */
    data class DateDto(
        @SerializedName("date_key")
        val dateKey: String,
        @SerializedName("slots")
        val slots: List<SlotDto>
    ) {
        /** Слот (конкретное время) */
        data class SlotDto(
            @SerializedName("id")
            val id: Int,
            @SerializedName("date_key")
            val dateKey: String,
            @SerializedName("time_slot")
            val timeSlot: TimeSlotDto
        ) {
            /** Детали слота (id, человеко-понятное имя) */
            data class TimeSlotDto(
                @SerializedName("id")
                val id: Int,
                @SerializedName("name")
                val name: String,
                @SerializedName("slot_id")
                val slotId: Int
            )
        }
    }
}
