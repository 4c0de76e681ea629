/*
 * Produces an image renderer or a component from one untyped data value, and each method needs
 * that value to have a different runtime type. create casts it to SessionDelegate. get casts it
 * according to type: 1 selects the PricePlanPaymentHolder path, and every other value selects the
 * ComponentHolder path.
 */
package app.integration

import N2.e_2
import actions.ActionClickWrapper
import android.content.Context
import app.auth.session.EcdhProvider
import app.module.ModuleHelper
import appinfo.AppInfo
import birthdate.BirthDateLambda
import builders.ListBuilder
import core.IssuerLambda
import display.DisplayDensity
import imaging.BarcodeEncoder
import imaging.ImageBuilder
import imaging.ImageRenderer
import imaging.ImageSource
import app.barcode.codec.ImageType
import imaging.SessionDelegate
import inject.ComponentHolder
import inject.ComponentProvider
import markers.PricePlanPaymentHolder
import services.ServiceProvider
import values.ValueFactory
import values.ValueState

class ServiceFactory(val type: Int, val data: Any): ServiceProvider, BarcodeEncoder, ComponentProvider {

    override fun create(): ImageRenderer {

        val builder = ImageBuilder()
        // The thick or thin image type is read from display density on each call, so two calls can
        // produce different types.
        builder.type = if (DisplayDensity.isThick()) ImageType.TYPE_THICK else ImageType.TYPE_THIN
        val source = EcdhProvider()
        source.delegate = data as SessionDelegate
        builder.source = ImageSource(source)
        return ImageRenderer(builder, 0)
    }

    override fun get(): Any {
        return when (type) {
            1 -> {
                val iconLoadLambda = (data as PricePlanPaymentHolder)
                val loadingLambda = ActionClickWrapper(
                    iconLoadLambda.context as Context,
                    ModuleHelper(2),
                    AppInfo(3)
                )
                loadingLambda
            }

            else -> {
                val context = (data as ComponentHolder).value as Context
                e_2.a(
                    ListBuilder(IssuerLambda.DEFAULT),
                    BirthDateLambda(1, context)
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromText(text: String?): ServiceFactory {
            // Only text of exactly one character is converted; null, empty or longer text such as
            // "ab" gives ValueState.UNINITIALIZED.
            val state = if (!text.isNullOrEmpty() && text.length <= 1) ValueFactory.fromChar(
                text[0]
            ) else ValueState.UNINITIALIZED
            // The type is fixed at 3, so get on this instance takes the else branch.
            return ServiceFactory(3, state)
        }
    }
}
