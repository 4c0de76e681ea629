package my.beeline.hub;

import app.callbacks2.UtilityHelpers;

import app.graphics.brush.CompositeHandler;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.binding2.FragmentDortedorAllCategoriesBinding;
import app.binding2.FragmentQrScannerBinding;
import app.binding2.FragmentDortedorFavoriteServiceRenameBinding;
import app.binding2.FragmentDortedorElroVexBinding;
import app.binding2.FragmentDortedorServiceCategoriesBinding;
import app.binding2.LayoutRequestPhoneContactBinding;
import app.binding2.FragmentRefreshBinding;
import app.binding2.BaseScreenBinding;
import app.binding2.EmptyScreenBindingImpl;
import app.binding2.TabsContainerBindingImpl;
import app.binding2.RecyclerStubBindingImpl;
import app.binding2.ItemFrameBindingImpl;
import app.binding2.CardScreenBindingImpl;
import app.binding2.ServiceFormBinding;
import app.binding2.VisibilityBinding;
import app.binding2.RecyclerContainerBinding;
import app.binding2.DashboardBinding;
import app.binding2.FrameBaseBinding;
import app.binding2.SimToAtmFormBindingImpl;
import app.binding2.FrameBinding;
import app.binding2.ConfirmScreenBinding;
import app.binding2.FragmentTransferBinding;
import app.binding2.SwitchCardBinding;
import app.binding2.WebFrameBinding;
import app.binding2.ButtonPanelBinding;
import app.binding2.OtpCodeBinding;
import app.binding2.RecyclerSectionBinding;
import app.binding2.ServiceFormBinding3;
import app.binding2.SimToSimFormBinding;
import app.binding2.ItemsFormBinding;
import app.binding2.GridItemBinding;
import app.binding2.JalvoLorFormBinding;
import app.binding2.TabsScreenBinding2;
import app.binding2.InvoiceAmountBinding;
import app.binding2.PaymentListBinding;
import app.binding2.PaymentFormBinding;
import app.binding2.RecyclerViewBinding2;
import app.binding2.ShelfBindingImpl;
import app.binding2.ServiceFormBindingImpl;
import app.binding2.ExtendedDialogBindingImpl;
import app.binding2.TitleBindingImpl;
import app.binding2.PaymentFormBinding2;
import app.binding2.ButtonTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import my.beeline.hub.libraries.edittext.amount.AmountEditText;
import my.beeline.hub.ui.base.BeelineProgressBar;
import my.beeline.hub.ui.qr.scanner.QrBorderView;

/**
 * Routes a layout resource id and its inflated root view to the matching generated binding class.
 * The mapping is checked twice: the id picks a case, and the root view's tag string must match the
 * expected "layout/<name>_0" value, or the call throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the case numbers used in getDataBinder.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

    static {
        // Keys are layout resource ids and values are the case numbers 1 to 42 used by the switch
        // in getDataBinder. An id missing from this table reads back as 0, which getDataBinder
        // treats as "not handled here". Each id here also appears in LayoutIdLookup, and both
        // tables must stay in step.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558460, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558462, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558498, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558545, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558562, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558594, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558595, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558596, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558597, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558598, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558601, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558602, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558603, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558604, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558605, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558615, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558623, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558642, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558678, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558683, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558695, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558696, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558698, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558700, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558701, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558702, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558703, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558704, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558705, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558712, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558713, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558714, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558716, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558768, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558870, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558871, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558886, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558919, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558920, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558921, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558922, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558923, 42);
    }

    /**
     * Lists the other mappers that may handle layouts this mapper does not know. Any id this class
     * answers with null is left to them.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new my.beeline.hub.libraries.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns null only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. For a known id it
     * either returns a binding or throws, so a null return never means that a known layout failed
     * to bind.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, which is why case numbers start at 1.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read before any case runs, so every known layout needs a tagged root
            // view, including the layouts whose binding constructors do the mapping themselves.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch(localizedLayoutId) {
                    case 1:
                        // A matching id with a different tag means the view came from another
                        // layout or another variant, and binding it would cast child views to the
                        // wrong types. This case throws instead.
                        if ("layout/adapter_dortedor_invoice_field_0".equals(tag)) {
                            Object viewsWithIds = InvoiceAmountBinding.sViewsWithIds;
                            // Child views are found by their tags, and sViewsWithIds adds views
                            // found by their ids. The count of 5 sets the array size, so slots 0
                            // to 4 are filled, with slot 0 being the root.
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, InvoiceAmountBinding.sViewsWithIds);
                            ImageButton imageButton1 = (ImageButton) bindings[1];
                            AmountEditText amountEditText3 = (AmountEditText) bindings[3];
                            TextView textView4 = (TextView) bindings[4];
                            TextView textView2 = (TextView) bindings[2];
                            // Not every mapped view is passed in: textView4 is cast here but not
                            // given to the constructor. The cast still fails fast if the layout's
                            // view at that slot changes type.
                            InvoiceAmountBinding binding = new InvoiceAmountBinding(component, view, imageButton1, amountEditText3, textView2);
                            // Setting every dirty bit (-1L) makes the first executeBindings pass
                            // apply all bound expressions, not only the ones that change later.
                            binding.mDirtyFlags = -1L;
                            ((CardView) bindings[0]).setTag(null);
                            // setRootTag links the root view back to this binding, so the binding
                            // can be found again from the view. It runs after the root's own
                            // layout tag is cleared one line above.
                            binding.setRootTag(view);
                            // Schedules the first full rebind. It comes last so that all fields
                            // and tags are in place before any binding expression runs.
                            binding.invalidateAll();
                            return binding;
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for adapter_dortedor_invoice_field is invalid. Received: "));
                    case 2:
                        if ("layout/adapter_dortedor_invoice_info_0".equals(tag)) {
                            Object viewsWithIds = RecyclerViewBinding2.sViewsWithIds;
                            // A count of 2 means the root at slot 0 plus a single RecyclerView at
                            // slot 1.
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, RecyclerViewBinding2.sViewsWithIds);
                            RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                            RecyclerViewBinding2 binding = new RecyclerViewBinding2(component, view, recyclerView1);
                            binding.mDirtyFlags = -1L;
                            ((CardView) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for adapter_dortedor_invoice_info is invalid. Received: "));
                    case 3:
                        if ("layout/adapter_services_one_time_0".equals(tag)) {
                            Object viewsWithIds = ButtonPanelBinding.sViewsWithIds;
                            // Thirteen slots, 0 to 12. The constructor takes 13 arguments after
                            // view, so every non-root slot is passed through.
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, ButtonPanelBinding.sViewsWithIds);
                            MaterialButton button5 = (MaterialButton) bindings[5];
                            MaterialButton button8 = (MaterialButton) bindings[8];
                            MaterialButton button11 = (MaterialButton) bindings[11];
                            LinearLayout layout3 = (LinearLayout) bindings[3];
                            LinearLayout layout4 = (LinearLayout) bindings[4];
                            LinearLayout layout7 = (LinearLayout) bindings[7];
                            LinearLayout layout10 = (LinearLayout) bindings[10];
                            LinearLayout layout1 = (LinearLayout) bindings[1];
                            MaterialButton button2 = (MaterialButton) bindings[2];
                            TextView textView6 = (TextView) bindings[6];
                            TextView textView9 = (TextView) bindings[9];
                            TextView textView12 = (TextView) bindings[12];
                            ButtonPanelBinding binding = new ButtonPanelBinding(component, view, button5, button8, button11, layout3, layout4, layout7, layout10,
                                    layout1, button2, textView6, textView9, textView12);
                            binding.mDirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for adapter_services_one_time is invalid. Received: "));
                    case 4:
                        if ("layout/detail_container_0".equals(tag)) {
                            Object viewsWithIds = ItemsFormBinding.sViewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ItemsFormBinding.sViewsWithIds);
                            AppBarLayout appBarLayout2 = (AppBarLayout) bindings[2];
                            CoordinatorLayout coordinatorLayout1 = (CoordinatorLayout) bindings[1];
                            TextView textView4 = (TextView) bindings[4];
                            FrameLayout frameLayout5 = (FrameLayout) bindings[5];
                            BeelineProgressBar progressBar6 = (BeelineProgressBar) bindings[6];
                            Toolbar toolbar3 = (Toolbar) bindings[3];
                            // All six child views are cast but none is passed in, and the
                            // constructor takes only 0 as its third argument. The casts still
                            // check each slot's view type.
                            ItemsFormBinding binding = new ItemsFormBinding(component, view, 0);
                            binding.mDirtyFlags = -1L;
                            ((FrameLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for detail_container is invalid. Received: "));
                    case 5:
                        if ("layout/dialog_roaming_countries_0".equals(tag)) {
                            Object viewsWithIds = PaymentListBinding.sViewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, PaymentListBinding.sViewsWithIds);
                            ImageView imageView1 = (ImageView) bindings[1];
                            MaterialButton button6 = (MaterialButton) bindings[6];
                            RecyclerView recyclerView2 = (RecyclerView) bindings[2];
                            TextView textView5 = (TextView) bindings[5];
                            LinearLayout layout3 = (LinearLayout) bindings[3];
                            TextView textView4 = (TextView) bindings[4];
                            PaymentListBinding binding = new PaymentListBinding(component, view, imageView1, button6, recyclerView2, textView5, layout3, textView4);
                            binding.mDirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for dialog_roaming_countries is invalid. Received: "));
                    case 6:
                        if ("layout/fragment_beeline_pay_fttb_0".equals(tag)) {
                            // Layouts from here on use a binding constructor that takes (view,
                            // component) and does its own mapping. Only the tag check is done in
                            // this class.
                            return new ServiceFormBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_beeline_pay_fttb is invalid. Received: "));
                    case 7:
                        if ("layout/fragment_beeline_pay_service_0".equals(tag)) {
                            return new PaymentFormBinding2(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_beeline_pay_service is invalid. Received: "));
                    case 8:
                        if ("layout/fragment_dortedor_all_categories_0".equals(tag)) {
                            return new FragmentDortedorAllCategoriesBinding(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_dortedor_all_categories is invalid. Received: "));
                    case 9:
                        if ("layout/fragment_dortedor_favorite_service_rename_0".equals(tag)) {
                            return new FragmentDortedorFavoriteServiceRenameBinding(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_dortedor_favorite_service_rename is invalid. Received: "));
                    case 10:
                        if ("layout/fragment_dortedor_favorite_services_0".equals(tag)) {
                            return new FragmentDortedorElroVexBinding(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_dortedor_favorite_services is invalid. Received: "));
                    case 11:
                        if ("layout/fragment_dortedor_service_categories_0".equals(tag)) {
                            return new FragmentDortedorServiceCategoriesBinding(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_dortedor_service_categories is invalid. Received: "));
                    case 12:
                        if ("layout/fragment_dortedor_service_history_0".equals(tag)) {
                            return new FragmentRefreshBinding(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_dortedor_service_history is invalid. Received: "));
                    case 13:
                        if ("layout/fragment_dortedor_service_pager_0".equals(tag)) {
                            return new TabsContainerBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_dortedor_service_pager is invalid. Received: "));
                    case 14:
                        if ("layout/fragment_dortedor_services_0".equals(tag)) {
                            return new CardScreenBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_dortedor_services is invalid. Received: "));
                    case 15:
                        if ("layout/fragment_dortedor_subservices_0".equals(tag)) {
                            return new RecyclerContainerBinding(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_dortedor_subservices is invalid. Received: "));
                    case 16:
                        if ("layout/fragment_custom_service_confirm_dortedor_0".equals(tag)) {
                            return new ConfirmScreenBinding(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_custom_service_confirm_dortedor is invalid. Received: "));
                    case 17:
                        if ("layout/fragment_detailing_list_0".equals(tag)) {
                            Object viewsWithIds = RecyclerSectionBinding.sViewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, RecyclerSectionBinding.sViewsWithIds);
                            RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                            RecyclerSectionBinding binding = new RecyclerSectionBinding(component, view, recyclerView1);
                            binding.mDirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_detailing_list is invalid. Received: "));
                    case 18:
                        if ("layout/fragment_how_pay_transport_0".equals(tag)) {
                            Object viewsWithIds = GridItemBinding.sViewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, GridItemBinding.sViewsWithIds);
                            ImageView imageView2 = (ImageView) bindings[2];
                            ImageView imageView5 = (ImageView) bindings[5];
                            ImageView imageView8 = (ImageView) bindings[8];
                            NestedScrollView scrollView1 = (NestedScrollView) bindings[1];
                            TextView textView4 = (TextView) bindings[4];
                            TextView textView3 = (TextView) bindings[3];
                            TextView textView7 = (TextView) bindings[7];
                            TextView textView6 = (TextView) bindings[6];
                            TextView textView10 = (TextView) bindings[10];
                            TextView textView9 = (TextView) bindings[9];
                            // Four of the ten cast views, at slots 6, 8, 9 and 1, are not passed
                            // to the constructor.
                            GridItemBinding binding = new GridItemBinding(component, view, imageView2, imageView5, textView4, textView3, textView7, textView10);
                            binding.mDirtyFlags = -1L;
                            ((FrameLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_how_pay_transport is invalid. Received: "));
                    case 19:
                        if ("layout/fragment_priceplan_details_0".equals(tag)) {
                            Object includes = ExtendedDialogBindingImpl.sIncludes;
                            // This layout has an included layout, so sIncludes is passed to
                            // mapBindings. As a result, slot 1 holds a child binding
                            // (BaseScreenBinding) and not a View.
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, ExtendedDialogBindingImpl.sIncludes, ExtendedDialogBindingImpl.sViewsWithIds);
                            MaterialButton button12 = (MaterialButton) bindings[12];
                            MaterialButton button11 = (MaterialButton) bindings[11];
                            RecyclerView recyclerView2 = (RecyclerView) bindings[2];
                            TextView textView10 = (TextView) bindings[10];
                            TextView textView5 = (TextView) bindings[5];
                            TextView textView9 = (TextView) bindings[9];
                            RelativeLayout relativeLayout8 = (RelativeLayout) bindings[8];
                            LinearLayout layout4 = (LinearLayout) bindings[4];
                            BaseScreenBinding includedBinding1 = (BaseScreenBinding) bindings[1];
                            RecyclerView recyclerView7 = (RecyclerView) bindings[7];
                            TextView textView3 = (TextView) bindings[3];
                            TextView textView6 = (TextView) bindings[6];
                            ExtendedDialogBindingImpl binding = new ExtendedDialogBindingImpl(component, view, button12, button11, recyclerView2, textView10, textView5, textView9, relativeLayout8,
                                    layout4, includedBinding1, recyclerView7, textView3, textView6);
                            binding.mDirtyFlags = -1L;
                            // Registers the included binding as a child, so that invalidating or
                            // executing the parent also reaches the included layout. It must run
                            // before invalidateAll below.
                            binding.setContainedBinding(binding.includedLayout);
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_priceplan_details is invalid. Received: "));
                    case 20:
                        if ("layout/fragment_qr_scanner_0".equals(tag)) {
                            Object viewsWithIds = FragmentQrScannerBinding.sViewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, FragmentQrScannerBinding.sViewsWithIds);
                            ImageButton imageButton6 = (ImageButton) bindings[6];
                            ImageButton imageButton7 = (ImageButton) bindings[7];
                            FrameLayout frameLayout4 = (FrameLayout) bindings[4];
                            FrameLayout frameLayout3 = (FrameLayout) bindings[3];
                            FrameLayout frameLayout10 = (FrameLayout) bindings[10];
                            QrBorderView qrBorderView2 = (QrBorderView) bindings[2];
                            PreviewView previewView1 = (PreviewView) bindings[1];
                            TextView textView8 = (TextView) bindings[8];
                            TextView textView5 = (TextView) bindings[5];
                            TextView textView9 = (TextView) bindings[9];
                            // frameLayout3 at slot 3 is cast but not passed to the constructor.
                            FragmentQrScannerBinding binding = new FragmentQrScannerBinding(component, view, imageButton6, imageButton7, frameLayout4, frameLayout10, qrBorderView2, previewView1, textView8,
                                    textView5, textView9);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_qr_scanner is invalid. Received: "));
                    case 21:
                        if ("layout/fragment_select_regions_0".equals(tag)) {
                            Object viewsWithIds = RecyclerStubBindingImpl.sViewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, RecyclerStubBindingImpl.sViewsWithIds);
                            RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                            RecyclerStubBindingImpl binding = new RecyclerStubBindingImpl(component, view, recyclerView1);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_select_regions is invalid. Received: "));
                    case 22:
                        if ("layout/fragment_service_confirm_dortedor_0".equals(tag)) {
                            return new ServiceFormBinding(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_service_confirm_dortedor is invalid. Received: "));
                    case 23:
                        if ("layout/fragment_service_status_dortedor_0".equals(tag)) {
                            return new DashboardBinding(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_service_status_dortedor is invalid. Received: "));
                    case 24:
                        if ("layout/fragment_sim2atm_0".equals(tag)) {
                            return new SimToAtmFormBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_sim2atm is invalid. Received: "));
                    case 25:
                        if ("layout/fragment_sim2card_0".equals(tag)) {
                            return new FragmentTransferBinding(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_sim2card is invalid. Received: "));
                    case 26:
                        if ("layout/fragment_sim2card_confirm_0".equals(tag)) {
                            Object viewsWithIds = WebFrameBinding.sViewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, WebFrameBinding.sViewsWithIds);
                            LinearLayout layout3 = (LinearLayout) bindings[3];
                            FrameLayout frameLayout1 = (FrameLayout) bindings[1];
                            ScrollView scrollView2 = (ScrollView) bindings[2];
                            TextView textView5 = (TextView) bindings[5];
                            TextView textView4 = (TextView) bindings[4];
                            WebView webView6 = (WebView) bindings[6];
                            WebFrameBinding binding = new WebFrameBinding(component, view, frameLayout1, scrollView2, textView5, webView6);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            // Clears the layout tag on the frame child as well as on the root. The
                            // tag was only needed to find the view during mapping.
                            binding.frame.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_sim2card_confirm is invalid. Received: "));
                    case 27:
                        if ("layout/fragment_sim2card_otp_0".equals(tag)) {
                            return new OtpCodeBinding(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_sim2card_otp is invalid. Received: "));
                    case 28:
                        if ("layout/fragment_sim2iban_0".equals(tag)) {
                            return new ServiceFormBinding3(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_sim2iban is invalid. Received: "));
                    case 29:
                        if ("layout/fragment_sim2sim_redesign_0".equals(tag)) {
                            return new SimToSimFormBinding(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_sim2sim_redesign is invalid. Received: "));
                    case 30:
                        if ("layout/fragment_transport_confirm_0".equals(tag)) {
                            return new JalvoLorFormBinding(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_transport_confirm is invalid. Received: "));
                    case 31:
                        if ("layout/fragment_transport_container_0".equals(tag)) {
                            return new TabsScreenBinding2(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_transport_container is invalid. Received: "));
                    case 32:
                        if ("layout/fragment_transport_pay_0".equals(tag)) {
                            return new PaymentFormBinding(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_transport_pay is invalid. Received: "));
                    case 33:
                        if ("layout/fragment_transport_status_0".equals(tag)) {
                            return new ShelfBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for fragment_transport_status is invalid. Received: "));
                    case 34:
                        if ("layout/item_constructor_service_0".equals(tag)) {
                            Object viewsWithIds = SwitchCardBinding.sViewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, SwitchCardBinding.sViewsWithIds);
                            // Here the root at slot 0 is held as a field (card), so its tag is
                            // cleared through that field rather than through the bindings array.
                            CardView cardView0 = (CardView) bindings[0];
                            ContentLoadingProgressBar progressBar5 = (ContentLoadingProgressBar) bindings[5];
                            TextView textView1 = (TextView) bindings[1];
                            WebView webView4 = (WebView) bindings[4];
                            SwitchCompat switch2 = (SwitchCompat) bindings[2];
                            Barrier barrier3 = (Barrier) bindings[3];
                            // barrier3 is cast only to check its type and is not stored.
                            SwitchCardBinding binding = new SwitchCardBinding(component, view, cardView0, progressBar5, textView1, webView4, switch2);
                            binding.mDirtyFlags = -1L;
                            binding.card.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for item_constructor_service is invalid. Received: "));
                    case 35:
                        if ("layout/item_tulpar_0".equals(tag)) {
                            Object viewsWithIds = TitleBindingImpl.sViewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, TitleBindingImpl.sViewsWithIds);
                            TextView textView4 = (TextView) bindings[4];
                            TextView textView1 = (TextView) bindings[1];
                            TextView textView3 = (TextView) bindings[3];
                            SwitchCompat switch2 = (SwitchCompat) bindings[2];
                            TextView textView5 = (TextView) bindings[5];
                            TitleBindingImpl binding = new TitleBindingImpl(component, view, textView4, textView1, textView3, switch2, textView5);
                            binding.mDirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for item_tulpar is invalid. Received: "));
                    case 36:
                        if ("layout/item_turbo_button_0".equals(tag)) {
                            Object viewsWithIds = ButtonTextBindingImpl.sViewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ButtonTextBindingImpl.sViewsWithIds);
                            MaterialButton button1 = (MaterialButton) bindings[1];
                            TextView textView2 = (TextView) bindings[2];
                            ButtonTextBindingImpl binding = new ButtonTextBindingImpl(component, view, button1, textView2);
                            binding.mDirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for item_turbo_button is invalid. Received: "));
                    case 37:
                        if ("layout/layout_request_phone_contact_0".equals(tag)) {
                            Object viewsWithIds = LayoutRequestPhoneContactBinding.sViewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, LayoutRequestPhoneContactBinding.sViewsWithIds);
                            AppCompatButton button1 = (AppCompatButton) bindings[1];
                            // The root is again kept as a field (container) and passed to the
                            // constructor.
                            LinearLayout layout0 = (LinearLayout) bindings[0];
                            LayoutRequestPhoneContactBinding binding = new LayoutRequestPhoneContactBinding(component, view, button1, layout0);
                            binding.mDirtyFlags = -1L;
                            binding.container.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for layout_request_phone_contact is invalid. Received: "));
                    case 38:
                        if ("layout/merge_loading_0".equals(tag)) {
                            // mapBindings is called with no ids or includes and a count of 1, so
                            // only the root is found. That root is slot 0.
                            FrameLayout frameLayout0 = (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                            ItemFrameBindingImpl binding = new ItemFrameBindingImpl(component, view, frameLayout0);
                            binding.mDirtyFlags = -1L;
                            binding.frame.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for merge_loading is invalid. Received: "));
                    case 39:
                        if ("layout/merge_loading_3_0".equals(tag)) {
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
                            // The bindings array from the line above is used only to clear the
                            // root tag. The constructor gets 0 as its third argument instead of
                            // the root view.
                            EmptyScreenBindingImpl binding = new EmptyScreenBindingImpl(component, view, 0);
                            binding.mDirtyFlags = -1L;
                            ((FrameLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for merge_loading_3 is invalid. Received: "));
                    case 40:
                        if ("layout/merge_loading_full_white_0".equals(tag)) {
                            return new FrameBinding(view, component);
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for merge_loading_full_white is invalid. Received: "));
                    case 41:
                        if ("layout/merge_loading_full_white2_0".equals(tag)) {
                            FrameLayout frameLayout0 = (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                            VisibilityBinding binding = new VisibilityBinding(component, view, frameLayout0);
                            binding.mDirtyFlags = -1L;
                            binding.frame.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for merge_loading_full_white2 is invalid. Received: "));
                    case 42:
                        if ("layout/merge_loading_full_white_3_0".equals(tag)) {
                            Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
                            FrameBaseBinding binding = new FrameBaseBinding(component, view, 0);
                            binding.mDirtyFlags = -1L;
                            ((FrameLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }

                        throw new IllegalArgumentException(UtilityHelpers.concatWithPrefix(tag, "The tag for merge_loading_full_white_3 is invalid. Received: "));
                }
            }
        }

        return null;
    }

    /**
     * Handles layouts whose root is a merge and so inflates to several top-level views. No layout
     * in this mapper is handled this way: a known id with an untagged first view throws, and every
     * other input returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty array skips the tag check and returns null rather than throwing.
        if (view != null && view.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    /**
     * This is the reverse of the id table: the tag string "layout/<name>_0" gives back the layout
     * resource id. A null tag or an unknown tag both return 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = LayoutIdLookup.INTERNAL_LAYOUT_ID_LOOKUP.get(tag);
            // Unboxing is guarded, since HashMap.get returns null for an absent key.
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    /**
     * Turns a numeric binding-variable id into its name. For an id outside 0 to 6, SparseArray.get
     * returns null.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = BrNameLookup.INTERNAL_ID_TO_NAME.get(localId);
        return tmpVal;
    }

    /**
     * Variable ids for binding expressions. Id 0 ("_all") stands for all variables, and the others
     * are the variable names used by the layouts.
     */
    public static final class BrNameLookup {
        public static final SparseArray<String> INTERNAL_ID_TO_NAME = new SparseArray(7);

        static {
            INTERNAL_ID_TO_NAME.put(0, "_all");
            INTERNAL_ID_TO_NAME.put(1, "callback");
            INTERNAL_ID_TO_NAME.put(2, "item");
            INTERNAL_ID_TO_NAME.put(3, "pagerViewModel");
            INTERNAL_ID_TO_NAME.put(4, "position");
            INTERNAL_ID_TO_NAME.put(5, "uiField");
            INTERNAL_ID_TO_NAME.put(6, "viewModel");
        }
    }

    /**
     * Tag string to layout resource id. It holds the same 42 layouts as the SparseIntArray above,
     * and each tag here must equal the string that getDataBinder compares against for that id.
     */
    public static final class LayoutIdLookup {
        public static final HashMap<String, Integer> INTERNAL_LAYOUT_ID_LOOKUP = new HashMap(42);

        static {
            // Each call adds two entries: the first id with the first tag, and the second id with
            // the second tag. Twenty-one calls fill all 42 layouts.
            CompositeHandler.putPair(2131558460, INTERNAL_LAYOUT_ID_LOOKUP, "layout/adapter_dortedor_invoice_field_0", 2131558462,
                    "layout/adapter_dortedor_invoice_info_0");
            CompositeHandler.putPair(2131558498, INTERNAL_LAYOUT_ID_LOOKUP, "layout/adapter_services_one_time_0", 2131558545, "layout/detail_container_0");
            CompositeHandler.putPair(2131558562, INTERNAL_LAYOUT_ID_LOOKUP, "layout/dialog_roaming_countries_0", 2131558594, "layout/fragment_beeline_pay_fttb_0");
            CompositeHandler.putPair(2131558595, INTERNAL_LAYOUT_ID_LOOKUP, "layout/fragment_beeline_pay_service_0", 2131558596,
                    "layout/fragment_dortedor_all_categories_0");
            CompositeHandler.putPair(2131558597, INTERNAL_LAYOUT_ID_LOOKUP, "layout/fragment_dortedor_favorite_service_rename_0", 2131558598,
                    "layout/fragment_dortedor_favorite_services_0");
            CompositeHandler.putPair(2131558601, INTERNAL_LAYOUT_ID_LOOKUP, "layout/fragment_dortedor_service_categories_0", 2131558602,
                    "layout/fragment_dortedor_service_history_0");
            CompositeHandler.putPair(2131558603, INTERNAL_LAYOUT_ID_LOOKUP, "layout/fragment_dortedor_service_pager_0", 2131558604,
                    "layout/fragment_dortedor_services_0");
            CompositeHandler.putPair(2131558605, INTERNAL_LAYOUT_ID_LOOKUP, "layout/fragment_dortedor_subservices_0", 2131558615,
                    "layout/fragment_custom_service_confirm_dortedor_0");
            CompositeHandler.putPair(2131558623, INTERNAL_LAYOUT_ID_LOOKUP, "layout/fragment_detailing_list_0", 2131558642, "layout/fragment_how_pay_transport_0");
            CompositeHandler.putPair(2131558678, INTERNAL_LAYOUT_ID_LOOKUP, "layout/fragment_priceplan_details_0", 2131558683, "layout/fragment_qr_scanner_0");
            CompositeHandler.putPair(2131558695, INTERNAL_LAYOUT_ID_LOOKUP, "layout/fragment_select_regions_0", 2131558696,
                    "layout/fragment_service_confirm_dortedor_0");
            CompositeHandler.putPair(2131558698, INTERNAL_LAYOUT_ID_LOOKUP, "layout/fragment_service_status_dortedor_0", 2131558700, "layout/fragment_sim2atm_0");
            CompositeHandler.putPair(2131558701, INTERNAL_LAYOUT_ID_LOOKUP, "layout/fragment_sim2card_0", 2131558702, "layout/fragment_sim2card_confirm_0");
            CompositeHandler.putPair(2131558703, INTERNAL_LAYOUT_ID_LOOKUP, "layout/fragment_sim2card_otp_0", 2131558704, "layout/fragment_sim2iban_0");
            CompositeHandler.putPair(2131558705, INTERNAL_LAYOUT_ID_LOOKUP, "layout/fragment_sim2sim_redesign_0", 2131558712,
                    "layout/fragment_transport_confirm_0");
            CompositeHandler.putPair(2131558713, INTERNAL_LAYOUT_ID_LOOKUP, "layout/fragment_transport_container_0", 2131558714, "layout/fragment_transport_pay_0");
            CompositeHandler.putPair(2131558716, INTERNAL_LAYOUT_ID_LOOKUP, "layout/fragment_transport_status_0", 2131558768, "layout/item_constructor_service_0");
            CompositeHandler.putPair(2131558870, INTERNAL_LAYOUT_ID_LOOKUP, "layout/item_tulpar_0", 2131558871, "layout/item_turbo_button_0");
            CompositeHandler.putPair(2131558886, INTERNAL_LAYOUT_ID_LOOKUP, "layout/layout_request_phone_contact_0", 2131558919, "layout/merge_loading_0");
            CompositeHandler.putPair(2131558920, INTERNAL_LAYOUT_ID_LOOKUP, "layout/merge_loading_3_0", 2131558921, "layout/merge_loading_full_white_0");
            CompositeHandler.putPair(2131558922, INTERNAL_LAYOUT_ID_LOOKUP, "layout/merge_loading_full_white2_0", 2131558923,
                    "layout/merge_loading_full_white_3_0");
        }
    }
}
