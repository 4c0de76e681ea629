/*
 * Builds the app's navigation targets: each function captures its arguments and returns a
 * BeeActivityScreen or BeeFragmentScreen whose lambda produces the Intent or Fragment.
 * Context-based lambdas use the Context they receive, while facade-based ones ignore it and ask a
 * feature facade for the Intent. Dashboard, details and showcase all open MainActivity as a new
 * task and differ only in the MainEnums id put into the bundle. The functions share no state,
 * apart from reading AppIdHolder.applicationId when a browser chooser is built and reading the
 * default locale when fwaWaHowTo is called.
 */
package my.beeline.hub.navigation2

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.util.Locale
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.MainEnums
import my.beeline.hub.data.WebViewType
import my.beeline.hub.data.models.ResponseError
import my.beeline.hub.data.models.velviVia.history.details.PaymentRepeatModel
import my.beeline.hub.dynamic_feature.ChatFacade
import my.beeline.hub.dynamic_feature.HitterFacade
import my.beeline.hub.dynamic_feature.SelfServiceFacade
import my.beeline.hub.dynamic_feature.SettingsFacade
import my.beeline.hub.dynamic_feature.StoriesFacade
import my.beeline.hub.feature.root.impl.RootActivity
import my.beeline.hub.feature.root.impl.RootDeeplink
import my.beeline.hub.metadata.AppIdHolder
import my.beeline.hub.navigation.BeeActivityScreen
import my.beeline.hub.navigation.BeeFragmentScreen
import my.beeline.hub.ui.auth.activation.ActivationActivity
import my.beeline.hub.ui.auth.fwa.ContactNumNotFoundFragment
import my.beeline.hub.ui.auth.fwa.DeviceNumberFragment
import my.beeline.hub.ui.auth.login_unsupported.LoginUnsupportedActivity
import my.beeline.hub.ui.auth.password_confirm.PasswordConfirmActivity
import my.beeline.hub.ui.auth.pin.PinActivity
import my.beeline.hub.ui.auth.pin.di.PinScreenArgs
import my.beeline.hub.ui.auth.pin.domain.PinType
import my.beeline.hub.ui.auth.sms_confirm.SmsConfirmFragment
import my.beeline.hub.ui.beeline_pay_services.transfers.TransfersActivity
import my.beeline.hub.ui.beeline_pay_services.transport.main.TransportActivity
import my.beeline.hub.ui.bonus.BonusActivity
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.environment.EnvironmentFragment
import my.beeline.hub.ui.force_update.update.UpdateActivity
import my.beeline.hub.ui.main.MainActivity
import my.beeline.hub.ui.main.offers.priceplan.future.FuturePricePlanActivity
import my.beeline.hub.ui.onboarding.OnboardingFragment
import my.beeline.hub.ui.onboarding.lang_chooser.LanguageChooserFragment
import my.beeline.hub.ui.roaming.RoamingActivity
import my.beeline.hub.ui.services.ServicesActivity
import my.beeline.hub.ui.sim2sim.Sim2SimActivity
import my.beeline.hub.ui.web.WebActivity
import app.webview2.WebNonAuthFragment
import my.beeline.selfservice.ui.face.EmailFaceVerificationFragment

/**
 * The annotation message asks for new Screen subclasses to be declared next to the Activity or
 * Fragment they open instead of being added to this object.
 */
@Deprecated("Создавайте наследников класса Screen рядом с Activity/Fragment, которые они открывают")
object Screens {

    fun activation(account: String) = BeeActivityScreen { context ->
        ActivationActivity.getIntent(context, account)
    }

    fun bonus(status: String, title: String, subtitle: String) = BeeActivityScreen { context ->
        BonusActivity.getIntent(context, status, title, subtitle)
    }

    // Offers a chooser of every app that handles web links, except this app itself
    fun browser(page: String) = BeeActivityScreen { context ->
        val intent = Intent().apply {
            // The probe carries only the bare https scheme, so queryIntentActivities lists every
            // handler of web links regardless of which page is requested.
            action = Intent.ACTION_VIEW
            data = Uri.parse("https:")
        }
        // The safe call yields null when there is no packageManager; together with an empty
        // result, this leaves browserIntents empty and the chooser without initial entries.
        val activities = context.packageManager?.queryIntentActivities(intent, 0)
        val browserIntents = arrayListOf<Intent>()
        if (!activities.isNullOrEmpty()) {
            for (activity in activities) {
                val packageName = activity.activityInfo.packageName
                // A package is dropped when its lowercased name contains the application id as a
                // substring, so builds whose id extends the app id with a suffix are skipped as
                // well.
                if (!packageName.lowercase(Locale.ENGLISH).contains(AppIdHolder.applicationId)) {
                    Intent().apply {
                        // The explicit component and setPackage pin each intent to one activity,
                        // and only here does the requested page replace the probe URI.
                        component = ComponentName(packageName, activity.activityInfo.name)
                        action = Intent.ACTION_VIEW
                        data = Uri.parse(page)
                        setPackage(packageName)
                    }.also { browserIntents.add(it) }
                }
            }
        }
        // The chooser wraps an empty Intent, so the listed apps come from EXTRA_INITIAL_INTENTS
        // rather than from resolving the target.
        Intent.createChooser(Intent(), "Выберите приложение:").apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, browserIntents.toTypedArray())
        }
    }

    fun changeEnvironment() = BeeFragmentScreen {
        EnvironmentFragment()
    }

    fun chat(message: String? = null) = BeeActivityScreen { _ ->
        ChatFacade.getChatIntent(message)
    }

    fun dashboard() = BeeActivityScreen { context ->
        Bundle().apply {
            // Only the MainEnums id under INTENT_TYPE_ID tells MainActivity which section to show;
            // the same key is reused by details and showcase.
            putInt("INTENT_TYPE_ID", MainEnums.MAIN_DASHBOARD.id)
        }.let { MainActivity.getIntentNewTask(context, it) }
    }

    fun details() = BeeActivityScreen { context ->
        Bundle().apply {
            putInt("INTENT_TYPE_ID", MainEnums.MAIN_DETAILZ.id)
        }.let { MainActivity.getIntentNewTask(context, it) }
    }

    /**
     * The default Bundle is created anew on each call, so screens never share a mutable analytics
     * bundle.
     */
    fun dialog(action: String, analyticsBundle: Bundle = Bundle()) = BeeActivityScreen {
        OrderDialogActivity.getIntent(it, action, analyticsBundle)
    }

    fun forceUpdate() = BeeActivityScreen { context ->
        UpdateActivity.getIntent(context)
    }

    fun futurePricePlan() = BeeActivityScreen { context ->
        FuturePricePlanActivity.getIntent(context)
    }

    fun fwaAuth() = BeeFragmentScreen {
        // newInstance is read as a property here, not called, and it is read each time the
        // fragment is requested.
        DeviceNumberFragment.newInstance
    }

    /**
     * The help page on finding the home-internet device number; it exists only in Kazakh and
     * Russian, so any other language gets the Russian page.
     */
    fun fwaWaHowTo() = webView(
        if (java.util.Locale.getDefault().language == "kk") "https://isp.example/kk/internet-doma/help-sim"
        else "https://isp.example/ru/internet-doma/help-sim"
    )

    fun fwaNoContactNum() = BeeFragmentScreen {
        ContactNumNotFoundFragment.getNewInstance()
    }

    fun hitter(playlistId: String?) = BeeActivityScreen {
        HitterFacade.getHitterActivityIntent(playlistId)
    }

    fun identification() = BeeActivityScreen {
        SelfServiceFacade.identificationIntent
    }

    fun languageChooser() = BeeFragmentScreen {
        LanguageChooserFragment.getNewInstance()
    }

    fun launch() = BeeActivityScreen { context ->
        context.run {
            // The launcher entry passes RootDeeplink.None, so no deeplink is forwarded to
            // RootActivity.
            RootActivity.createIntent(this, RootDeeplink.None, false)
        }
    }

    fun loginUnsupported(responseError: ResponseError) = BeeActivityScreen { context ->
        LoginUnsupportedActivity.getIntent(context, responseError)
    }

    fun mnp() = BeeActivityScreen {
        SelfServiceFacade.MNPIntent
    }

    fun numberPurchase(shouldContinueProcess: Boolean = false) = BeeActivityScreen {
        SelfServiceFacade.getNumberPurchaseIntent(shouldContinueProcess)
    }

    fun numberPurchaseQR() = BeeActivityScreen {
        SelfServiceFacade.numberPurchaseQRIntent
    }

    fun onboarding() = BeeFragmentScreen {
        OnboardingFragment.getNewInstance()
    }

    fun passwordConfirm(phone: String, name: String? = null) = BeeActivityScreen { context ->
        PasswordConfirmActivity.getIntent(context, phone, name)
    }

    /**
     * Unlike most entries, this screen gets an explicit string key, "pin", as its first argument;
     * the PIN type defaults to CHECK.
     */
    fun pin(pinType: PinType = PinType.CHECK) = BeeActivityScreen("pin") { context ->
        PinActivity.getIntent(context, PinScreenArgs(pinType))
    }

    /**
     * The lambda ignores its Context and relies on the facade to build the Intent.
     */
    fun registration() = BeeActivityScreen { SelfServiceFacade.registrationIntent }

    fun roaming() = BeeActivityScreen { context ->
        RoamingActivity.getIntent(context)
    }

    fun services() = BeeActivityScreen { context ->
        ServicesActivity.getIntent(context)
    }

    fun settings() = BeeActivityScreen {
        SettingsFacade.getIntent()
    }

    fun settingsAccounts() = BeeActivityScreen {
        SettingsFacade.accountsIntent
    }

    fun showcase() = BeeActivityScreen { context ->
        Bundle().apply {
            putInt("INTENT_TYPE_ID", MainEnums.MAIN_SHOWCASES.id)
        }.let { MainActivity.getIntentNewTask(context, it) }
    }

    fun smsConfirm(phone: String) = BeeFragmentScreen {
        SmsConfirmFragment.getNewInstance(phone, false)
    }

    fun smsConfirmAuthFWA(account: String, contactNumber: String) = BeeFragmentScreen {
        SmsConfirmFragment.getNewInstanceForAuthContactNum(account, contactNumber, true)
    }

    fun story(storyCategoryId: String? = null, storyId: String? = null, storyCategoryType: String? = null) =
        BeeActivityScreen { StoriesFacade.getIntent(storyCategoryId, storyCategoryType, storyId) }

    fun transfer(repeatItem: PaymentRepeatModel) = BeeActivityScreen { Sim2SimActivity.getIntent(it, repeatItem) }

    fun transfers() = BeeActivityScreen { TransfersActivity.getIntent(it) }

    fun transport() = BeeActivityScreen { TransportActivity.getIntent(it) }

    /**
     * The fragment is created by reflection, which needs a public no-argument constructor, and the
     * unchecked cast to BaseFragment throws ClassCastException if the class does not extend it.
     */
    fun verifyFace() = BeeFragmentScreen("verify") { EmailFaceVerificationFragment::class.java.newInstance() as BaseFragment }

    /**
     * This is a plain implicit ACTION_VIEW intent; unlike browser, it neither filters out this app
     * nor offers a chooser.
     */
    fun view(page: String) = BeeActivityScreen { Intent(Intent.ACTION_VIEW, Uri.parse(page)) }

    fun webView(page: String, title: String? = null, webViewType: WebViewType = WebViewType.OTHER, source: NavigationSource = NavigationSource.OTHER) =
        BeeActivityScreen { context -> WebActivity.createIntent(context, title.orEmpty(), page, webViewType, source) }

    fun webViewGaming(page: String? = null, title: String? = null, source: NavigationSource = NavigationSource.OTHER) =
        BeeActivityScreen { context -> WebActivity.createIntent(context, title.orEmpty(), page, WebViewType.GAMING, source, false) }

    fun webViewUnauthorized(page: String, title: String = "", webViewType: WebViewType = WebViewType.OTHER) =
        BeeFragmentScreen { WebNonAuthFragment.getNewInstance(page, title, webViewType) }
}
