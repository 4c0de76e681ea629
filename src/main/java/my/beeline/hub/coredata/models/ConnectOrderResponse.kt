/*
 * Holds the JSON response to a connect order request, read through Gson's @SerializedName keys:
 * title, message texts, completion and success flags, follow-up actions and dialog hints. It is
 * open so subclasses such as the banner variant can add fields while Gson still fills the
 * inherited ones.
 */
package my.beeline.hub.coredata.models

import com.google.gson.annotations.SerializedName

open class ConnectOrderResponse(
    @SerializedName(value = "title") var title: String?,
    @SerializedName(value = "message") var message: String?,
    @SerializedName(value = "messages") var messages: List<String>?,
    @SerializedName(value = "completed") var completed: Boolean,
    @SerializedName(value = "successful") var successful: Boolean,
    @SerializedName(value = "actions") val actions: List<TelcoAction>?,
    @SerializedName(value = "dialogType") val dialogType: String?,
    @SerializedName(value = "icon") val icon: String?,
    @SerializedName(value = "steps") val steps: List<String>? = null,
    @SerializedName(value = "localizationId") val localizationId: String? = null
) {

    /**
     * Builds a multi-line debug string for logging, with one labelled value per line.
     */
    override fun toString(): String {
        return "CreateOrderResponse(\n" +
                "title: $title" + " \n" +
                "message: $message" + " \n" +
                "messages: $messages" + " \n" +
                "completed: $completed" + " \n" +
                "successful: $successful" + " \n" +
                "actions: $actions" + " \n" +
                "title: $title" + " \n" +
                "dialogType: $dialogType" + " \n" +
                "icon: $icon" + " \n" +
                ")"
    }

}
