/*
 * Root component of the price plan flow. It owns a stack navigator of Child configs, builds the
 * children through ChildFactory, and draws itself through the root screen composable. The Child
 * configs implement Parcelable by hand. The list config is a stateless singleton, and the details
 * config carries its offer, which may be null.
 */
package my.beeline.hub.feature.velveria

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import my.beeline.hub.coredata.models.BlsOffer
import app.ui.contract.SlotContentRenderer

/**
 * Delegating ComponentContext to the given context puts the child stack under that context's
 * lifecycle.
 */
class VelveRiaComponentImpl(
    componentContext: ComponentContext,
    internal val params: (Any) -> Unit
) : SlotContentRenderer, ComponentContext by componentContext {

    /**
     * ChildFactory pushes onto and pops from this same instance, so all navigation in this flow
     * goes through it.
     */
    val router = StackNavigation<Child>()

    /**
     * The stack always starts at the plan list; with no serializer it is not saved across
     * recreation.
     */
    val childStack = childStack(
        source = router,
        serializer = null,
        initialConfiguration = Child.VelveRia,
        childFactory = ChildFactory(this)
    )

    @Composable
    override fun Render(modifier: Modifier) {
        // Renders the root screen for this component.
        PricePlanRootScreenKt.PricePlanRootScreen(this, null, currentComposer, 0)
    }

    /**
     * Every stack config must be Parcelable; each subclass supplies its own CREATOR.
     */
    sealed class Child : Parcelable {

        object VelveRia : Child() {
            override fun describeContents(): Int {
                return 0
            }

            // The object carries no state; a single marker value is written.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<VelveRia> = object : Parcelable.Creator<VelveRia> {
                override fun createFromParcel(source: Parcel): VelveRia {
                    // The marker is read back so the parcel position stays in step; the singleton
                    // itself is returned.
                    source.readInt()
                    return VelveRia
                }

                override fun newArray(size: Int): Array<VelveRia?> = arrayOfNulls(size)
            }
        }

        /**
         * A null offer is allowed: writeParcelable writes null and readParcelable returns null.
         */
        data class PricePlanDetails(val blsOffer: BlsOffer?) : Child() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(blsOffer, flags)
            }

            /**
             * Naming the companion CREATOR gives the class the static CREATOR field that Android
             * looks up when reading.
             */
            companion object CREATOR : Parcelable.Creator<PricePlanDetails> {
                override fun createFromParcel(parcel: Parcel): PricePlanDetails {
                    // This class's loader is used to find the offer's creator while reading.
                    return PricePlanDetails(parcel.readParcelable(PricePlanDetails::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<PricePlanDetails?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
