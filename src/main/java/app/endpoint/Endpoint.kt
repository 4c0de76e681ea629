/*
 * Models an endpoint as either a predefined one, which carries a URL and a default flag, or a
 * custom one that has only a name. A single shared CUSTOM instance is provided for reuse.
 */
package app.endpoint

public abstract class Endpoint(public open val name: String) {
    public data class PredefinedEndpoint(
        override val name: String,
        val url: String,
        val isDefault: Boolean,
    ) : Endpoint(name)

    public class CustomEndpoint(name: String) : Endpoint(name) {
        public companion object {
            @JvmField
            public val CUSTOM: CustomEndpoint = CustomEndpoint("Custom")
        }
    }
}
