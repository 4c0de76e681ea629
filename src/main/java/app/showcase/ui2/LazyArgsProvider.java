/*
 * Supplies deferred values and actions for several screens through one Function0. The constructor
 * stores a case number and a target object. invoke switches on that number, casts the target to
 * the type that case expects, and then either returns a built value or performs a side effect and
 * returns Unit. Nothing is computed at construction, so each call to invoke repeats its work, and
 * any caching is left to the caller. A target of the wrong type for the chosen case fails with a
 * ClassCastException only when invoke runs.
 */
package app.showcase.ui2;

import my.beeline.hub.ui.oldsettings.accountchange.ChangeAccountAdapter;
import my.beeline.hub.ui.oldsettings.accountchange.ChangeAccountFragment;

import app.screens3.SuperPowerAnalytics;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.telbera.BundleArgsUtil;

import showcase.DefaultShowcaseComponent;

import contacts.PhoneContact;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.model.SuperPowerContainer;

import my.beeline.hub.core.permission.PermissionDialog;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import my.beeline.hub.core.common.PermissionBody;
import my.beeline.hub.feature.messenger.ui.newchat.NewChatActivity;
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen;
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsFragment;
import my.beeline.selfservice.ui.buynumber.priceplan.ready.PricePlanDetailsBaseFragment;
import my.beeline.selfservice.ui.changesim.authorized.loader.CSAStatusLoaderFragment;
import my.beeline.selfservice.ui.changesim.authorized.usercontact.CSAuserContactFragment;
import my.beeline.selfservice.ui.deliveryform.DeliveryFormFragment;

import navigation4.Router;

import numbers.NumberInfo;

import permissions.PermissionCompat;

import serialization.GeneratedSerializer;
import serialization.PluginDescriptor;
import serialization.SerialDescriptorUtils;

import serializers.KSerializer;

import app.fullscreen.dialog.SuperPowerConnectionDialog;

public final class LazyArgsProvider implements Function0 {
    /**
     * Selects the branch in invoke: values 0 to 11 each have their own case, and any other value
     * falls to the default branch.
     */
    public final int $id;
    /**
     * Target of the selected branch; its required type depends on $id, for example a PhoneContact
     * for 2 or a Function1 for any unmatched id.
     */
    public final Object $this_start;

    public LazyArgsProvider(int i, Object obj) {
        this.$id = i;
        this.$this_start = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            // Launches the bottom-sheet coroutine with true on the view model's own scope with the
            // default start mode, so it runs apart from the caller and invoke returns at once.
            case 0:
                ShowcaseViewModel showcaseViewModel = ((DefaultShowcaseComponent) this.$this_start).store;
                BottomSheetStateCoroutine bottomSheetStateCoroutine = new BottomSheetStateCoroutine(true, showcaseViewModel, null);
                BuildersKt.launch(showcaseViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, bottomSheetStateCoroutine);
                return Unit.INSTANCE;
            case 1:
                return (String) this.$this_start;
            case 2:
                NumberInfo numberInfo = NumberInfo.EMPTY;
                // Builds the number info from the contact's raw number through the factory and
                // returns it.
                return NumberInfo.Factory.create(((PhoneContact) this.$this_start).number);
            case 3:
                // Records the open-app analytics event with the dialog's delegated name, then
                // navigates to a root deeplink screen; when the connector is null, the deeplink
                // passed is null.
                SuperPowerConnectionDialog superPowerConnectionDialog = (SuperPowerConnectionDialog) this.$this_start;
                SuperPowerAnalytics superPowerAnalytics = (SuperPowerAnalytics) ((Lazy) superPowerConnectionDialog.store).getValue();
                KProperty<Object> nameProperty = SuperPowerConnectionDialog.$$delegatedProperties[1];
                superPowerAnalytics.trackSuperPowerOpenApp((String) superPowerConnectionDialog.nameHolder.getValue(superPowerConnectionDialog, nameProperty));
                SuperPowerContainer superPowerContainer;
                ((Router) ((Lazy) superPowerConnectionDialog.settings).getValue()).navigate(new RootDeeplinkScreen((superPowerContainer = superPowerConnectionDialog.connector) != null ? superPowerContainer.getActionDeeplink() : null, null));
                return Unit.INSTANCE;
            case 4:
                Bundle arguments = ((TelbeRaDetailsFragment) this.$this_start).getArguments();
                Object args = null;
                if (arguments != null) {
                    Parcelable parcelable;
                    // From API 33 the helper reads the arguments. On older levels the untyped
                    // getParcelable result is kept only when it is an Args instance, so a parcel
                    // of another type under "args" yields null instead of a cast failure.
                    if (Build.VERSION.SDK_INT >= 33) {
                        parcelable = (Parcelable) BundleArgsUtil.getArgs(arguments);
                    } else {
                        Parcelable storedArgs = arguments.getParcelable("args");
                        if (storedArgs instanceof TelbeRaDetailsFragment.Args) {
                            args = storedArgs;
                        }
                        parcelable = (TelbeRaDetailsFragment.Args) args;
                    }
                    args = (TelbeRaDetailsFragment.Args) parcelable;
                }
                // Missing arguments, a missing "args" entry, or one of another type on older API
                // levels all end here with IllegalArgumentException.
                if (args == null) {
                    throw new IllegalArgumentException("FMC offer must not be null");
                }
                return args;
            case 5:
                // Collects, in order, the descriptors of the generated serializer's type-parameter
                // serializers. The list stays null when there is no generated serializer or it
                // returns no array, and both cases go to compactArray.
                GeneratedSerializer generatedSerializer = ((PluginDescriptor) this.$this_start).generatedSerializer;
                ArrayList arrayList = null;
                if (generatedSerializer != null) {
                    KSerializer[] typeParametersSerializers = generatedSerializer.typeParametersSerializers();
                    if (typeParametersSerializers != null) {
                        arrayList = new ArrayList(typeParametersSerializers.length);
                        for (KSerializer serializer : typeParametersSerializers) {
                            arrayList.add(serializer.getDescriptor());
                        }
                    }
                }
                return SerialDescriptorUtils.compactArray(arrayList);
            case 6:
                // Cases 6 to 9 delegate to static helpers on the target fragment and return
                // whatever those produce.
                return PricePlanDetailsBaseFragment.getViewModelParameters$lambda$0((PricePlanDetailsBaseFragment) this.$this_start);
            case 7:
                return CSAStatusLoaderFragment.checkCsaStatus((CSAStatusLoaderFragment) this.$this_start);
            case 8:
                return CSAuserContactFragment.retrySend$lambda$7((CSAuserContactFragment) this.$this_start);
            case 9:
                return DeliveryFormFragment.getViewModelParameters$lambda$0((DeliveryFormFragment) this.$this_start);
            case 10:
                ChangeAccountFragment changeAccountFragment = (ChangeAccountFragment) this.$this_start;
                // Builds a new adapter on every call, wired to the view model's item click
                // listener and the fragment's localization manager.
                return new ChangeAccountAdapter(changeAccountFragment.getViewModel().getOnRecyclerViewItemClickListener(), changeAccountFragment.getLocalizationManager());
            case 11:
                int i = NewChatActivity.REQUEST_NONE;
                // Describes the contacts permission prompt with title and detail keys, an icon
                // resource id and button keys. The rationale flag is read from the activity at
                // invoke time, so it reflects the current permission state.
                PermissionBody permissionBody = new PermissionBody("messeges.permission.contact.title", "messeges.permission.contact.detail", Integer.valueOf(2131231728), "permission_accept", "permission_decline");
                boolean needSettings = PermissionCompat.shouldShowRationale((NewChatActivity) this.$this_start, "android.permission.READ_CONTACTS");
                String[] strings = {"android.permission.READ_CONTACTS"};
                Fragment permissionDialog = new PermissionDialog();
                Bundle bundle = new Bundle();
                // The body, the requested permission list and the settings flag reach the dialog
                // only through this arguments bundle.
                bundle.putParcelable("permission_body", permissionBody);
                bundle.putStringArray("permissions", strings);
                bundle.putBoolean("need_settings", needSettings);
                permissionDialog.setArguments(bundle);
                return permissionDialog;
            default:
                // Any id outside 0 to 11 treats the target as a Function1, calls it with Unit, and
                // returns Unit.
                Unit unit = Unit.INSTANCE;
                ((Function1) this.$this_start).invoke(unit);
                return unit;
        }
    }
}
