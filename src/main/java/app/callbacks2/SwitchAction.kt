package app.callbacks2

import androidx.compose.runtime.MutableIntState
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.viewModelScope
import backstack.BackStackFragment
import chatnotify.ChatNotifier
import chatusers.ChatUserProducer
import chatusers.ChatUserSource
import com.talvotra.model.Message
import component.HostedComponent
import componentcontext.ComponentContexts
import componenthost.ComponentHostFragment
import contract.ScreenContract
import coil.decode.DecodeResult
import decode.SvgDecoder
import dialog.ListDialogFragment
import feature.FeatureComponent
import java.util.Stack
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import lifecyclehost.LifecycleHost
import lifecyclehost.LifecycleHostObserver
import logging.Logger
import my.beeline.hub.data.preferences.service.ServiceAgreementPreferencesImpl
import my.beeline.hub.identification.face.FacePhotoFragment
import my.beeline.hub.identification.selfservice.register.UserRegisterFragment
import my.beeline.hub.payment.status.PaymentStatusGooglePayFragment
import my.beeline.hub.sdd.Element
import my.beeline.hub.ui.web.WebArgs
import my.beeline.hub.ui.web.WebFragment
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2Fragment
import my.beeline.selfservice.ui.buynumber.qrscanner.QRScannerFragment
import screenvm.ScreenLoadTask
import screenvm.ScreenViewModel
import app.size.Scale
import size.Size
import util.Dimensions

class SwitchAction(
    val kind: Int,
    val target: Any?
) : () -> Any? {
    /**
     * Each kind casts target to a different type; a mismatched target throws ClassCastException.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // The default is applied twice, because it is needed both when the key is absent and
            // when the arguments are null.
            0 -> (target as UserRegisterFragment).arguments?.getString(
                "IDENTIFICATION_ACTION",
                "IDENTIFICATION_LS_ROUTER"
            ) ?: "IDENTIFICATION_LS_ROUTER"

            1 -> (target as ListDialogFragment).dismiss()
            2 -> {
                val fetcher = target as SvgDecoder
                val coil = fetcher.source.source().use { source ->
                    com.caverock.androidsvg.d_2.c(source.inputStream())
                }
                // A parsed document without a root element cannot be sized or drawn, so decoding
                // fails early.
                val root = coil.a_5 ?: throw IllegalArgumentException("SVG document is empty")
                val rootViewBox = root.o
                val viewBox: RectF? = if (rootViewBox == null) {
                    null
                } else {
                    RectF(rootViewBox.a, rootViewBox.b, rootViewBox.a(), rootViewBox.b())
                }
                val coilWidth: Float
                val coilHeight: Float
                // The viewBox gives the intrinsic size only when requested; otherwise the
                // document's own width and height are used.
                if (fetcher.useViewBoundsAsIntrinsicSize && viewBox != null) {
                    coilWidth = viewBox.width()
                    coilHeight = viewBox.height()
                } else {
                    if (coil.a_5 == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    coilWidth = coil.a().c
                    if (coil.a_5 == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    coilHeight = coil.a().d
                }

                val coilOpts = fetcher.options
                val coilSize = coilOpts.scale
                val coilScale = coilOpts.size

                val targetSize: Pair<Float, Float>
                if (coilScale == Size.ORIGINAL) {
                    // With no size requested, sides that are zero or negative fall back to 512 px,
                    // so the bitmap is never empty.
                    val svgWidth = if (coilWidth > 0f) coilWidth else 512f
                    val svgHeight = if (coilHeight > 0f) coilHeight else 512f
                    targetSize = Pair(svgWidth, svgHeight)
                } else {
                    targetSize = Pair(
                        Dimensions.toPx(coilScale.width, coilSize),
                        Dimensions.toPx(coilScale.height, coilSize)
                    )
                }
                val targetWidth = targetSize.first.toFloat()
                val targetHeight = targetSize.second.toFloat()

                // Calculate the output size of the Bitmap.
                val outputWidth: Int
                val outputHeight: Int
                // With both sides positive, one factor keeps the aspect ratio. For example, a
                // 100x50 document with a 300x300 target gives FIT 3 (300x150) and FILL 6
                // (600x300).
                if (coilWidth > 0 && coilHeight > 0) {
                    // Both sides use the same factor, so the SVG keeps its aspect ratio.
                    val widthScale = targetWidth / coilWidth
                    val heightScale = targetHeight / coilHeight
                    val scale = when (coilSize) {
                        Scale.FILL -> max(widthScale, heightScale)
                        Scale.FIT -> min(widthScale, heightScale)
                    }

                    outputWidth = (scale * coilWidth).toInt()
                    outputHeight = (scale * coilHeight).toInt()
                } else {
                    // With an unknown document size, the target size is used as it stands, rounded
                    // to whole pixels.
                    outputWidth = targetWidth.roundToInt()
                    outputHeight = targetHeight.roundToInt()
                }

                // Without a viewBox, one is set from the intrinsic size, so the 100% width and
                // height below scale the drawing instead of cropping it.
                if (viewBox == null && coilWidth > 0 && coilHeight > 0) {
                    val svgRoot = coil.a_5 ?: throw IllegalArgumentException("SVG document is empty")
                    svgRoot.o = com.caverock.androidsvg.d_2.b_2(
                        0f,
                        0f,
                        coilWidth,
                        coilHeight
                    )
                }

                // Let the document fill the whole bitmap.
                (coil.a_5 ?: throw IllegalArgumentException("SVG document is empty")).r =
                    com.caverock.androidsvg.f_2.s("100%")
                (coil.a_5 ?: throw IllegalArgumentException("SVG document is empty")).s =
                    com.caverock.androidsvg.f_2.s("100%")

                // Render the SVG to a Bitmap.
                val coilScale2 = fetcher.options
                val requestedConfig = coilScale2.config
                // Software canvases cannot draw into hardware bitmaps, so HARDWARE on API 26 and
                // later, or a missing config, becomes ARGB_8888.
                val config = if (requestedConfig == null || Build.VERSION.SDK_INT >= 26 && requestedConfig == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else requestedConfig
                val bitmap = Bitmap.createBitmap(outputWidth, outputHeight, config)
                val fetcherOpts = coilScale2.parameters

                // An optional CSS string from the request parameters is parsed into rules tagged
                // as RenderOptions, so they can be removed after rendering.
                val cssQuery = fetcherOpts.value("coil#css") as String?

                val options = if (cssQuery != null) {
                    com.caverock.androidsvg.c_2()
                        .also { options ->
                            val parser = com.caverock.androidsvg.a_2(
                                com.caverock.androidsvg.a_2.f_2.screen,
                                com.caverock.androidsvg.a_2.t_2.RenderOptions
                            )
                            val scanner = com.caverock.androidsvg.a_2.d_2(cssQuery)
                            scanner.q()
                            options.a = parser.e(scanner)
                        }
                } else {
                    null
                }
                val opts = options ?: com.caverock.androidsvg.c_2()

                val canvas = Canvas(bitmap)

                // If no viewport is set, it covers the whole bitmap.
                if (opts.b == null) {
                    opts.b = com.caverock.androidsvg.d_2.b_2(
                        0f,
                        0f,
                        canvas.width.toFloat(),
                        canvas.height.toFloat()
                    )
                }

                val renderer = com.caverock.androidsvg.e_2()
                renderer.let {
                    it.a_5 = canvas
                    it.b = coil
                }

                val rootElement = coil.a_5

                if (rootElement == null) {
                    Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
                } else {
                    val documentViewBox = rootElement.o
                    val aspectRatio = rootElement.n
                    val stylesheets = opts.a?.a ?: emptyList()
                    val hasStylesheets = stylesheets.size > 0
                    // Stylesheet rules from the options are added to the document before drawing,
                    // so they apply to this render.
                    if (hasStylesheets) {
                        coil.b.b(opts.a)
                    }

                    // Renderer state is reset before drawing: a fresh state and empty stacks, and
                    // space preservation is taken from the root when it is set.
                    renderer.let {
                        it.c = com.caverock.androidsvg.e_2.h_2()
                        it.d = Stack()
                        it.S(it.c, com.caverock.androidsvg.d_2.E_2.b())
                        it.c.f = null
                        it.c.h = false
                        it.d.push(com.caverock.androidsvg.e_2.h_2(it.c))
                        it.f = Stack()
                        it.e = Stack()
                        rootElement.d?.let { spacePreserve ->
                            it.c.h = spacePreserve
                        }
                        it.P()
                    }

                    val viewPort = com.caverock.androidsvg.d_2.b_2(opts.b)
                    val documentWidth = rootElement.r
                    if (documentWidth != null) {
                        // Root width and height, which are 100% here, are resolved against the
                        // viewport size.
                        viewPort.c = documentWidth.c(renderer, viewPort.c)
                    }
                    val documentHeight = rootElement.s
                    if (documentHeight != null) {
                        viewPort.d = documentHeight.c(renderer, viewPort.d)
                    }
                    renderer.G(rootElement, viewPort, documentViewBox, aspectRatio)
                    renderer.O()
                    val renderedStylesheets = opts.a?.a ?: emptyList()
                    // The CSS rules were added to the shared document, so they are removed again;
                    // otherwise a second render would apply them twice.
                    if (renderedStylesheets.size > 0) {
                        // Drop the rules that came from the render options again.
                        coil.b.a?.removeAll {
                            (it as com.caverock.androidsvg.a_2.p_2).c == com.caverock.androidsvg.a_2.t_2.RenderOptions
                        }
                    }
                }

                val resources = coilScale2.context.resources
                val coilDrawable = BitmapDrawable(resources, bitmap)

                // The true flag marks the result as sampled, because the output size came from the
                // requested size.
                DecodeResult(coilDrawable, true)
            }

            3 -> {
                val bundle = (target as WebFragment).requireArguments()
                // On API 33 and later the typed getParcelable is used; older releases fall back to
                // the untyped call and a safe cast.
                val args = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("ARGS", WebArgs::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("ARGS") as? WebArgs
                }
                // A missing or wrong-typed ARGS entry throws IllegalArgumentException.
                requireNotNull(args)
            }
            4 -> {
                val host = target as LifecycleHost
                host.lifecycle.a(LifecycleHostObserver(host))
                Unit
            }
            5 -> (target as PaymentStatusGooglePayFragment).requireActivity().finish()
            6 -> {
                (target as (Any?) -> Any?).invoke(ScreenContract.Event.Confirm)
                Unit
            }
            7 -> {
                Logger.debug("SPACER_LOG: ${target as Element}")
                Unit
            }
            8 -> {
                ChatNotifier.listener?.onChatUser((target as Message).chatUser)
                Unit
            }

            9 -> (target as MutableIntState).n()
            10 -> {
                val fragment = target as ComponentHostFragment
                ((fragment.componentFactory as Lazy<*>).value as HostedComponent.Factory)
                    .create(ComponentContexts.forFragment(fragment, fragment.requireActivity().onBackPressedDispatcher))
            }
            11 -> {
                (target as FeatureComponent).store.navigation.close()
                Unit
            }
            12 -> ServiceAgreementPreferencesImpl.prefsDelegateLambda(target as Context)
            13 -> OrderContentV2Fragment.createViewModelParams(target as OrderContentV2Fragment)
            14 -> (target as QRScannerFragment).stopQrPreview()
            // The flow is shared eagerly in GlobalScope with no replay, so collection starts at
            // once, outlives any screen, and late subscribers miss earlier users.
            15 -> callbackFlow(ChatUserProducer(target as ChatUserSource, null))
                .shareIn(GlobalScope, SharingStarted.Eagerly, 0)
            16 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            17 -> {
                val viewModel = target as ScreenViewModel
                // The load runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch(block = ScreenLoadTask(viewModel, null))
                Unit
            }
            18 -> (target as FacePhotoFragment).let { fragment ->
                fragment.arguments?.getString("IDENTIFICATION_ACTION") ?: "IDENTIFICATION_LS_ROUTER"
            }

            else -> {
                (target as BackStackFragment).requireActivity().supportFragmentManager.U()
                Unit
            }
        }
    }
}
