package my.beeline.hub.coredata.models

import app.annotations2.b_2

/**
 * Both `title` and `message` are nullable, alongside the `messages` list, so callers cannot rely
 * on any one of them being present. `steps` and `localizationId` default to null, so subclasses
 * may leave them out.
 */
open class ConnectOrderResponse(
    @b_2(value = "title") var title: String?,
    @b_2(value = "message") var message: String?,
    @b_2(value = "messages") var messages: List<String>?,
    @b_2(value = "completed") var completed: Boolean,
    @b_2(value = "successful") var successful: Boolean,
    @b_2(value = "actions") val actions: List<TelcoAction>?,
    @b_2(value = "dialogType") val dialogType: String?,
    @b_2(value = "icon") val icon: String?,
    @b_2(value = "steps") val steps: List<String>? = null,
    @b_2(value = "localizationId") val localizationId: String? = null
) {

    /**
     * Builds a multi-line text, one "name: value" pair per line, for logging.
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
