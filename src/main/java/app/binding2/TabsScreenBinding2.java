/*
 * Binds a tabbed transport screen to a TransportViewModel. Six observable booleans and one
 * observable string drive the back button's label, enabled state and visibility, the help and more
 * buttons and several containers, and a button click posts to the model's loadingStatus. Changes
 * set bits in mDirtyFlags through onFieldChange, setViewModel and invalidateAll. executeBindings
 * consumes the bits, re-reads and re-registers only the matching observables, writes the affected
 * views, then runs the included loading layout's binding, which shares invalidation, pending state
 * and lifecycle owner with this one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.transport.TransportViewModel;
import kotlin.Unit;
import click.ClickHandler;

/**
 * Dirty bits: 1 visible, 2 text, 4 title, 8 enabled, 16 footer, 32 flag, 64 available
 * (registration slots 0 to 6), 128 a new view model, 256 a full rebind. Each write tests its own
 * bit plus 384 (128|256); for example 400 is 16|128|256 for footer.
 */
public final class TabsScreenBinding2 extends TabsScreenBaseBinding implements ClickHandler.OnClickListener {
    /**
     * 19 binding slots; the static block tells mapBindings that the view in slot 4 includes a
     * layout whose binding fills slot 10.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray sViewsWithIds;
    public final ClickHandler mboundView02;
    public long mDirtyFlags = -1;
    public final ItemFrameBinding mboundView10;
    public final LinearLayout mboundView11;
    public final RelativeLayout mboundView3;
    public final LinearLayout mboundView5;
    public final LinearLayout mboundView6;
    public final MaterialButton mboundView9;

    static {
        // The view in slot 4 includes merge_loading, and that layout's binding lands in slot 10;
        // the last array holds the included layout's resource id.
        sIncludes.setIncludes(4, new String[]{"merge_loading"}, new int[]{10}, new int[]{2131558919});
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Eight views with ids but no binding expressions go to slots 11 to 18, which the
        // constructor either passes to the superclass or only casts.
        sparseIntArray.put(2131362632, 11);
        sViewsWithIds.put(2131363373, 12);
        sViewsWithIds.put(2131363323, 13);
        sViewsWithIds.put(2131363648, 14);
        sViewsWithIds.put(2131362727, 15);
        sViewsWithIds.put(2131363532, 16);
        sViewsWithIds.put(2131363530, 17);
        sViewsWithIds.put(2131363602, 18);
    }

    public TabsScreenBinding2(View root, DataBindingComponent component) {
        // Collects the layout's views and the included binding into 19 slots that the private
        // constructor casts by position.
        this(component, root, mapBindings(component, root, 19, sIncludes, sViewsWithIds));
    }

    private TabsScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots go by position: backButton 1, closeButton 11, helpButton 3, moreButton 2,
        // logoImage 15, tabLayout 13, firstTab 17, secondTab 16, thirdTab 18, tabPager 14.
        super(bindingComponent, root, (Button) objects[1], (ImageButton) objects[11], (ImageButton) objects[3], (ImageButton) objects[2], (ImageView) objects[15], (TabLayout) objects[13], (TextView) objects[17], (TextView) objects[16], (TextView) objects[18], (ViewPager) objects[14]);
        // The title view is only type-checked, it is not kept
        TextView titleText = (TextView) objects[12];
        // Clears the tags data binding used to locate bound views, now that the views are held in
        // fields.
        this.backButton.setTag(null);
        this.helpButton.setTag(null);
        this.moreButton.setTag(null);
        ((LinearLayout) objects[0]).setTag(null);
        ((RelativeLayout) objects[4]).setTag(null);
        this.mboundView10 = (ItemFrameBinding) objects[10];
        // Registers the included binding as a child of this one, so it takes part in this
        // binding's rebinds.
        setContainedBinding(this.mboundView10);
        // The field names differ from the slot numbers: mboundView11 holds slot 5, mboundView3
        // slot 6, mboundView5 slot 7 and mboundView6 slot 8.
        this.mboundView11 = (LinearLayout) objects[5];
        this.mboundView11.setTag(null);
        this.mboundView3 = (RelativeLayout) objects[6];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) objects[7];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) objects[8];
        this.mboundView6.setTag(null);
        this.mboundView9 = (MaterialButton) objects[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Click callback with source id 1; it is attached to mboundView9 on a full rebind.
        this.mboundView02 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or the included loading binding reports pending
        // changes of its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 256, which every write mask contains, and also invalidates the included
            // binding so both refresh on the next pass.
            this.mDirtyFlags = 256;
        }
        this.mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 visible, 1 text, 2 title, 3
        // enabled, 4 footer, 5 flag, 6 available. Only fieldId 0 marks it dirty and returns true.
        switch (localFieldId) {
            case 0: {
                ObservableBoolean observableBoolean = (ObservableBoolean) object;
                return onChangeModelVisible(fieldId);
            }
            case 1: {
                ObservableBoolean observableBoolean = (ObservableBoolean) object;
                return onChangeModelText(fieldId);
            }
            case 2: {
                ObservableField observableField = (ObservableField) object;
                return onChangeModelTitle(fieldId);
            }
            case 3: {
                ObservableBoolean observableBoolean = (ObservableBoolean) object;
                return onChangeModelEnabled(fieldId);
            }
            case 4: {
                ObservableBoolean observableBoolean = (ObservableBoolean) object;
                return onChangeModelFooter(fieldId);
            }
            case 5: {
                ObservableBoolean observableBoolean = (ObservableBoolean) object;
                return onChangeModelFlag(fieldId);
            }
            case 6: {
                ObservableBoolean observableBoolean = (ObservableBoolean) object;
                // The available slot sets bit 64 inline; other field ids fall through to return
                // false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                        return true;
                    }
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Marks visible dirty (bit 1); visible drives mboundView5, mboundView6 and mboundView9.
     */
    public final boolean onChangeModelVisible(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Marks text dirty (bit 2); a true value disables backButton.
     */
    public final boolean onChangeModelText(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Marks title dirty (bit 4); the value becomes backButton's label.
     */
    public final boolean onChangeModelTitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Marks enabled dirty (bit 8); the value drives mboundView11's visibility.
     */
    public final boolean onChangeModelEnabled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Marks footer dirty (bit 16); the value drives backButton's visibility.
     */
    public final boolean onChangeModelFooter(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Marks flag dirty (bit 32); the value drives helpButton and moreButton visibility.
     */
    public final boolean onChangeModelFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 6 is the view model; any other id returns false.
        if (6 != variableId) {
            return false;
        }
        setViewModel((TransportViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(TransportViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so changes arriving mid-pass set fresh bits
        // for another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With a null model every observable reads as false or null: backButton stays enabled with
        // a null label and GONE; help, more, mboundView11, mboundView3, mboundView5 and
        // mboundView9 are GONE; mboundView6 is VISIBLE.
        TransportViewModel model = this.viewModel;
        boolean notModelTextGet;
        int modelEnabledGetViewVISIBLEViewGONE;
        int modelFooterGetViewVISIBLEViewGONE;
        int modelFlagGetViewVISIBLEViewGONE;
        String modelTitleGet;
        int modelVisibleGetViewGONEViewVISIBLE;
        int modelVisibleGetViewVISIBLEViewGONE;
        int modelAvailableGetViewVISIBLEViewGONE;
        // 511 covers all nine bits. When none is set, the else branch fills defaults that no write
        // uses, because every write mask lies within 511.
        if ((511 & dirtyFlags) != 0) {
            if ((dirtyFlags & 385) != 0) {
                ObservableBoolean modelVisible;
                if (model != null) {
                    modelVisible = model.visible;
                } else {
                    modelVisible = null;
                }
                // Each observable is re-registered in the slot that onFieldChange expects, so
                // later changes come back with the right localFieldId.
                updateRegistration(0, modelVisible);
                boolean modelVisibleGet;
                if (modelVisible != null) {
                    modelVisibleGet = modelVisible.get();
                } else {
                    modelVisibleGet = false;
                }
                if ((dirtyFlags & 385) != 0) {
                    if (modelVisibleGet) {
                        dirtyFlags |= 1310720L;
                    } else {
                        dirtyFlags |= 655360L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. A true visible value makes mboundView5 and
                // mboundView9 VISIBLE and mboundView6 GONE; false swaps them.
                modelVisibleGetViewGONEViewVISIBLE = modelVisibleGet ? 8 : 0;
                modelVisibleGetViewVISIBLEViewGONE = modelVisibleGet ? 0 : 8;
            } else {
                modelVisibleGetViewVISIBLEViewGONE = 0;
                modelVisibleGetViewGONEViewVISIBLE = 0;
            }
            if ((dirtyFlags & 386) != 0) {
                ObservableBoolean modelText;
                if (model != null) {
                    modelText = model.text;
                } else {
                    modelText = null;
                }
                updateRegistration(1, modelText);
                // A missing or false text keeps backButton enabled; true disables it.
                notModelTextGet = !(modelText != null ? modelText.get() : false);
            } else {
                notModelTextGet = false;
            }
            if ((dirtyFlags & 388) != 0) {
                ObservableField<String> modelTitle;
                if (model != null) {
                    modelTitle = model.title;
                } else {
                    modelTitle = null;
                }
                updateRegistration(2, modelTitle);
                if (modelTitle != null) {
                    modelTitleGet = modelTitle.get();
                } else {
                    modelTitleGet = null;
                }
            } else {
                modelTitleGet = null;
            }
            if ((dirtyFlags & 392) != 0) {
                ObservableBoolean modelEnabled;
                if (model != null) {
                    modelEnabled = model.enabled;
                } else {
                    modelEnabled = null;
                }
                updateRegistration(3, modelEnabled);
                boolean modelEnabledGet;
                if (modelEnabled != null) {
                    modelEnabledGet = modelEnabled.get();
                } else {
                    modelEnabledGet = false;
                }
                if ((dirtyFlags & 392) != 0) {
                    dirtyFlags |= modelEnabledGet ? 4096L : 2048L;
                }
                // A true enabled value shows mboundView11, and false hides it with GONE; the same
                // pattern holds for footer, flag and available below.
                modelEnabledGetViewVISIBLEViewGONE = modelEnabledGet ? 0 : 8;
            } else {
                modelEnabledGetViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 400) != 0) {
                ObservableBoolean modelFooter;
                if (model != null) {
                    modelFooter = model.footer;
                } else {
                    modelFooter = null;
                }
                updateRegistration(4, modelFooter);
                boolean modelFooterGet;
                if (modelFooter != null) {
                    modelFooterGet = modelFooter.get();
                } else {
                    modelFooterGet = false;
                }
                if ((dirtyFlags & 400) != 0) {
                    dirtyFlags |= modelFooterGet ? 1024L : 512L;
                }
                modelFooterGetViewVISIBLEViewGONE = modelFooterGet ? 0 : 8;
            } else {
                modelFooterGetViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 416) != 0) {
                ObservableBoolean modelFlag;
                if (model != null) {
                    modelFlag = model.flag;
                } else {
                    modelFlag = null;
                }
                updateRegistration(5, modelFlag);
                boolean modelFlagGet;
                if (modelFlag != null) {
                    modelFlagGet = modelFlag.get();
                } else {
                    modelFlagGet = false;
                }
                if ((dirtyFlags & 416) != 0) {
                    dirtyFlags |= modelFlagGet ? 16384L : 8192L;
                }
                modelFlagGetViewVISIBLEViewGONE = modelFlagGet ? 0 : 8;
            } else {
                modelFlagGetViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 448) != 0) {
                ObservableBoolean modelAvailable;
                if (model != null) {
                    modelAvailable = model.available;
                } else {
                    modelAvailable = null;
                }
                updateRegistration(6, modelAvailable);
                boolean modelAvailableGet;
                if (modelAvailable != null) {
                    modelAvailableGet = modelAvailable.get();
                } else {
                    modelAvailableGet = false;
                }
                if ((dirtyFlags & 448) != 0) {
                    dirtyFlags |= modelAvailableGet ? 65536L : 32768L;
                }
                modelAvailableGetViewVISIBLEViewGONE = modelAvailableGet ? 0 : 8;
            } else {
                modelAvailableGetViewVISIBLEViewGONE = 0;
            }
        } else {
            modelTitleGet = null;
            notModelTextGet = false;
            modelAvailableGetViewVISIBLEViewGONE = 0;
            modelVisibleGetViewVISIBLEViewGONE = 0;
            modelVisibleGetViewGONEViewVISIBLE = 0;
            modelEnabledGetViewVISIBLEViewGONE = 0;
            modelFooterGetViewVISIBLEViewGONE = 0;
            modelFlagGetViewVISIBLEViewGONE = 0;
        }
        // backButton takes three inputs under separate masks: enabled from text, its label from
        // title and its visibility from footer.
        if ((dirtyFlags & 386) != 0) {
            this.backButton.setEnabled(notModelTextGet);
        }
        if ((dirtyFlags & 388) != 0) {
            TextViewBindingAdapter.setText(this.backButton, modelTitleGet);
        }
        if ((dirtyFlags & 400) != 0) {
            this.backButton.setVisibility(modelFooterGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 416) != 0) {
            // flag shows or hides helpButton and moreButton together.
            this.helpButton.setVisibility(modelFlagGetViewVISIBLEViewGONE);
            this.moreButton.setVisibility(modelFlagGetViewVISIBLEViewGONE);
        }
        // 384 is 128|256, so the included binding gets the model only when the model is replaced
        // or everything is rebuilt, not on observable changes.
        if ((dirtyFlags & 384) != 0) {
            this.mboundView10.setViewModel(model);
        }
        if ((dirtyFlags & 392) != 0) {
            this.mboundView11.setVisibility(modelEnabledGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 448) != 0) {
            this.mboundView3.setVisibility(modelAvailableGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 385) != 0) {
            this.mboundView5.setVisibility(modelVisibleGetViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(modelVisibleGetViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(modelVisibleGetViewVISIBLEViewGONE);
        }
        if ((256 & dirtyFlags) != 0) {
            // Attached only on a full rebind, which the constructor triggers through
            // invalidateAll.
            this.mboundView9.setOnClickListener(this.mboundView02);
        }
        // Runs the included binding's pending updates in the same pass, after this binding's own
        // writes.
        executeBindingsOn(this.mboundView10);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        TransportViewModel model = this.viewModel;
        if (model != null) {
            model.loadingStatus.postValue(Unit.INSTANCE);
        }
    }
}
