/*
 * Drives the feature's screen navigation as a Decompose child stack that starts on an exchange
 * screen for the given Permission. createChild turns each stack config into a child component. The
 * exchange child gets navigateToError, which pushes an error screen on top. Both children report
 * their exit through the dependencies' component context rather than through this stack. The
 * configs are Parcelable value types whose parcel writing and reading is done by hand.
 */
package my.beeline.hub.feature.brarilia.ui.content.root

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import my.beeline.hub.decompose.component.RenderableComponent
import my.beeline.hub.feature.error.api.ErrorContentState
import permissions.Permission

class DefaultBrariLiaRootComponent(
    private val componentContext: ComponentContext,
    internal val initialExchangeType: Permission,
    internal val dependencies: BrariLiaRootDependencies,
) : ComponentContext by componentContext,
    BrariLiaRootComponent {

    /**
     * The only source of stack commands; navigateToError is its only caller in this class.
     */
    internal val navigation = StackNavigation<Config>()
    /**
     * Starts with a single Exchange entry for initialExchangeType; createChild builds a child
     * whenever a config enters the stack.
     */
    private val childStack = childStack(
        source = navigation,
        serializer = null,
        initialConfiguration = Config.Exchange(initialExchangeType = initialExchangeType),
        childFactory = ::createChild
    )

    /**
     * Exposes the stack itself; BrariLiaRootContent subscribes to it.
     */
    override fun getRouter(): Value<ChildStack<*, RenderableComponent>> = childStack

    @Composable
    override fun Render(modifier: Modifier) {
        // The root content always fills the available space; the passed modifier is not applied.
        BrariLiaRootContent(
            component = this,
            modifier = Modifier.fillMaxSize(),
        )
    }

    /**
     * Both exit paths, the error button and the exchange's finish callback, call back on
     * dependencies.componentContext instead of popping through navigation here.
     */
    private fun createChild(
        config: Config,
        componentContext: ComponentContext,
    ): RenderableComponent = when (config) {
        is Config.Error -> dependencies.navigator.create(
            componentContext = componentContext,
            initialState = config.content,
            onButtonClick = dependencies.componentContext::back,
        )

        is Config.Exchange -> dependencies.factory.create(
            componentContext = componentContext,
            exchangeType = config.initialExchangeType,
            switchFunction = ::navigateToError,
            onFinished = ExchangeExitCallback(dependencies.componentContext::back),
        )
    }

    /**
     * Adds an Error entry above the current one; for example, [Exchange(p)] becomes [Exchange(p),
     * Error(content)], and the exchange child stays underneath.
     */
    private fun navigateToError(content: ErrorContentState) {
        navigation.push(Config.Error(content))
    }

    /**
     * Stack entries; each subclass supplies its own CREATOR and compares by its single field, so
     * two configs holding equal data are equal.
     */
    sealed class Config : Parcelable {
        class Error(val content: ErrorContentState) : Config() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Error> = ErrorConfigCreator()
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Only content is written; createFromParcel reads it back with the Error class
                // loader and fails if it comes back null.
                dest.writeParcelable(content, flags)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Error) return false

                val error = other

                return content == error.content
            }

            override fun hashCode(): Int {
                return content.hashCode()
            }

            override fun toString(): String {
                return "Error(" +
                    "content=$content" +
                    ")"
            }

            class ErrorConfigCreator : Parcelable.Creator<Error> {
                override fun createFromParcel(parcel: Parcel): Error {
                    return Error(
                        content = parcel.readParcelable(Error::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<Error?> {
                    return arrayOfNulls(size)
                }
            }
        }

        class Exchange(val initialExchangeType: Permission) : Config() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Exchange> = ExchangeConfigCreator()
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Stored by constant name, so reading it back depends on Permission.valueOf
                // finding that same name.
                dest.writeString(initialExchangeType.name)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Exchange) return false

                val exchange = other

                return initialExchangeType == exchange.initialExchangeType
            }

            override fun hashCode(): Int {
                return initialExchangeType.hashCode()
            }

            override fun toString(): String {
                return "Exchange(" +
                    "initialExchangeType=$initialExchangeType" +
                    ")"
            }

            class ExchangeConfigCreator : Parcelable.Creator<Exchange> {
                override fun createFromParcel(parcel: Parcel): Exchange {
                    // A missing string fails here, and an unknown name throws from valueOf.
                    val initialExchangeTypeName = parcel.readString()!!
                    val initialExchangeTypeByName = Permission.valueOf(initialExchangeTypeName)
                    return Exchange(
                        initialExchangeType = initialExchangeTypeByName
                    )
                }

                override fun newArray(size: Int): Array<Exchange?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
