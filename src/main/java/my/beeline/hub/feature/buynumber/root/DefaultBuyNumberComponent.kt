/*
 * Owns the flow's navigation. A StackNavigation drives a Decompose child stack that starts at
 * Start, and ChildFactory turns each configuration into a RootChild whose callbacks push onto or
 * pop this same stack. navigateTo maps the steps named by the start and golden-numbers screens to
 * pushes, while Result, which carries a ServerDrivenDesignDto, is pushed directly by the delivery
 * callback. The Child configurations implement Parcelable by hand.
 */
package my.beeline.hub.feature.buynumber.root

import android.os.Parcel
import android.os.Parcelable
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import my.beeline.hub.sdd.ServerDrivenDesignDto

class DefaultBuyNumberComponent(
    componentContext: DefaultComponentContext
) : ComponentContext by componentContext {

    /**
     * Declared before childStack because childStack reads it during construction; reordering the
     * two would pass an uninitialised null source.
     */
    val stack = StackNavigation<Child>()

    /**
     * ChildFactory receives this component while it is still being constructed, and the Start
     * child is created at once for the initial configuration; its callbacks read stack only later,
     * when pressed. With serializer set to null the stack configuration is not preserved, so a
     * re-created component starts again at Start.
     */
    val childStack: Value<ChildStack<Child, RootChild>> =
        childStack(
            source = stack,
            serializer = null,
            initialConfiguration = Child.Start,
            childFactory = ChildFactory(this)
        )

    /**
     * RESULT falls to the empty branch because Result needs a ServerDrivenDesignDto and is pushed
     * by the delivery callback instead; push adds the configuration even when the same one is
     * already on top, unlike the pushNew used there.
     */
    fun navigateTo(step: RootStep) {
        when (step) {
            RootStep.BUY_NUMBER -> stack.push(Child.BuyNumber)
            RootStep.DELIVERY -> stack.push(Child.Delivery)
            else -> {}
        }
    }

    sealed class Child : Parcelable {
        object Start : Child() {
            @JvmField
            val CREATOR: Parcelable.Creator<Start> = object : Parcelable.Creator<Start> {
                override fun createFromParcel(parcel: Parcel): Start {
                    // Consumes the marker int that writeToParcel writes and returns the singleton,
                    // so every Start read back is the same object.
                    parcel.readInt()
                    return Start
                }

                override fun newArray(size: Int): Array<Start?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        object BuyNumber : Child() {
            @JvmField
            val CREATOR: Parcelable.Creator<BuyNumber> = object : Parcelable.Creator<BuyNumber> {
                override fun createFromParcel(parcel: Parcel): BuyNumber {
                    parcel.readInt()
                    return BuyNumber
                }

                override fun newArray(size: Int): Array<BuyNumber?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        object Delivery : Child() {
            @JvmField
            val CREATOR: Parcelable.Creator<Delivery> = object : Parcelable.Creator<Delivery> {
                override fun createFromParcel(parcel: Parcel): Delivery {
                    parcel.readInt()
                    return Delivery
                }

                override fun newArray(size: Int): Array<Delivery?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        data class Result(
            val serverDrivenDesignDto: ServerDrivenDesignDto
        ) : Child() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
                    override fun createFromParcel(parcel: Parcel): Result {
                        // The !! throws if the parcel yields a null dto; writeToParcel always
                        // writes the non-null property.
                        return Result(parcel.readParcelable<ServerDrivenDesignDto>(Result::class.java.classLoader)!!)
                    }

                    override fun newArray(size: Int): Array<Result?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(serverDrivenDesignDto, flags)
            }
        }
    }
}
