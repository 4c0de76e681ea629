/*
 * Data binding for a card layout whose views follow the CardViewModel set through setItem, or
 * through setVariable with id 6. Each observable field read in executeBindings is registered in
 * its own slot 0 to 7, and a change in slot N sets bit 2^N of dirtyFlags; setting the item sets
 * bit 256 and invalidateAll sets bit 512. executeBindings takes and clears the flags under the
 * lock, then updates only the views whose mask shares a bit with them. The two buttons get
 * handlers built with ids 1 and 2, which handleClick turns into events on the item.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import app.core.EmptyValue;
import my.beeline.hub.utils.Event;
import app.transport2.CardViewModel;
import app.ui.DrawableUtils;

public final class ShelfBindingImpl extends ItemInfoBindingBase implements ClickHandler.Listener {
    /**
     * Maps one extra view id to index 13 of the mapped view array, which the constructor passes to
     * the superclass.
     */
    public static final SparseIntArray SPARSE_INT_ARRAY;
    public final FrameLayout containerFrame;
    public final ClickHandler mCallback1;
    public final ClickHandler mCallback2;
    /**
     * Bits 1 to 128 mark a change in registration slots 0 to 7, bit 256 a new item and bit 512 a
     * full rebind; for example, a change in slot 3 sets 8.
     */
    public long dirtyFlags;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView captionView;
    public final TextView badgeView;
    public final TextView detailView;

    /**
     * Collects the layout's 14 views into an array by binding index, with no included layouts and
     * the extra id mapping from SPARSE_INT_ARRAY.
     */
    private static Object[] bindingViews(DataBindingComponent component, View view) {
        return ViewDataBinding.mapBindings(component, view, 14, (ViewDataBinding.IncludedLayouts) null, SPARSE_INT_ARRAY);
    }

    /**
     * Mapping runs inside the this(...) argument because the superclass call must come first and
     * already needs views from the array.
     */
    public ShelfBindingImpl(View view, DataBindingComponent component) {
        this(view, component, bindingViews(component, view));
    }

    // Views are mapped once and handed over here.
    private ShelfBindingImpl(View view, DataBindingComponent component, Object[] views) {
        // The superclass receives views 1, 9 and 13; the other views are cast and kept here by
        // their index.
        super(component, view, (ImageView) views[1], (TextView) views[9], (TextView) views[13]);
        // All bits are set first; invalidateAll at the end replaces this with 512, which every
        // update mask in executeBindings includes.
        dirtyFlags = -1L;
        RelativeLayout root = (RelativeLayout) views[0];
        // Each mapped view's tag is cleared once it has been found, so the layout's binding tags
        // are not left on the views.
        root.setTag(null);
        primaryButton = (MaterialButton) views[10];
        primaryButton.setTag(null);
        secondaryButton = (MaterialButton) views[11];
        secondaryButton.setTag(null);
        containerFrame = (FrameLayout) views[12];
        containerFrame.setTag(null);
        headerLayout = (LinearLayout) views[2];
        headerLayout.setTag(null);
        titleView = (TextView) views[3];
        titleView.setTag(null);
        subtitleView = (TextView) views[4];
        subtitleView.setTag(null);
        captionView = (TextView) views[5];
        captionView.setTag(null);
        badgeView = (TextView) views[6];
        badgeView.setTag(null);
        detailView = (TextView) views[7];
        detailView.setTag(null);
        footerLayout = (LinearLayout) views[8];
        footerLayout.setTag(null);
        icon.setTag(null);
        title.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // mCallback1 goes on primaryButton and mCallback2 on secondaryButton in executeBindings;
        // the ids 1 and 2 given here are the cases handleClick tells apart.
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // Schedules the first full bind with bit 512 set.
        invalidateAll();
    }

    /**
     * Id 1 posts a new Event wrapping EmptyValue.INSTANCE to the item's primaryEvent and id 2 does
     * the same for secondaryEvent; any other id, or a null item, posts nothing, and item is read
     * at click time.
     */
    @Override
    public final void handleClick(int id) {
        if (id != 1) {
            if (id == 2) {
                CardViewModel viewModel = item;
                if (viewModel != null) {
                    viewModel.secondaryEvent.postValue(new Event<>(EmptyValue.INSTANCE));
                }
            }
        } else {
            CardViewModel viewModel = item;
            if (viewModel != null) {
                viewModel.primaryEvent.postValue(new Event<>(EmptyValue.INSTANCE));
            }
        }
    }

    /**
     * Sets bit 256, which every mask in executeBindings contains, so the next pass reads and
     * re-registers all fields of the new item; property 6 is the same id setVariable accepts.
     */
    @Override
    public final void setItem(CardViewModel arg) {
        item = arg;
        synchronized (this) {
            dirtyFlags |= 256L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Slot 5, bit 32: mask 800 then rebinds titleView from the item's title.
     */
    public final boolean onChangeFlagField(int arg) {
        if (arg == 0) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, bit 64: mask 832 then rebinds the superclass title view from the item's
     * secondaryText.
     */
    public final boolean onChangeDetailField(int arg) {
        if (arg == 0) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a change from slot N to bit 2^N, so slot 7 sets 128 and mask 896 rebinds badgeView
     * from badgeText; an arg other than 0, or an unknown slot, returns false and marks nothing.
     */
    @Override
    public final boolean onFieldChange(int id, Object obj, int arg) {
        switch (id) {
            case 0:
                return onChangeEnabledField(arg);
            case 1:
                return onChangeTitleField(arg);
            case 2:
                return onChangeSubtitleField(arg);
            case 3:
                return onChangeCaptionField(arg);
            case 4:
                return onChangeVisibleField(arg);
            case 5:
                return onChangeFlagField(arg);
            case 6:
                return onChangeDetailField(arg);
            case 7:
                if (arg == 0) {
                    synchronized (this) {
                        dirtyFlags |= 128L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Slot 1, bit 2: mask 770 then rebinds subtitleView from the item's subtitle.
     */
    public final boolean onChangeTitleField(int arg) {
        if (arg == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, bit 4: mask 772 then rebinds detailView from the item's detail.
     */
    public final boolean onChangeSubtitleField(int arg) {
        if (arg == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, bit 8: mask 776 then rebinds captionView from the item's caption.
     */
    public final boolean onChangeCaptionField(int arg) {
        if (arg == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, bit 1: mask 769 then reapplies containerFrame's visibility from the item's visible.
     */
    public final boolean onChangeEnabledField(int arg) {
        if (arg == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, bit 16: mask 784 then reapplies the button, header and footer visibility and the
     * icon drawable from the item's iconEnabled.
     */
    public final boolean onChangeVisibleField(int arg) {
        if (arg == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted and cast to CardViewModel, so a value of another type throws
     * ClassCastException; every other id returns false.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (6 == i) {
            setItem((CardViewModel) obj);
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a change that arrives while views are
     * being updated sets fresh bits for a later pass; each block below runs when its mask, built
     * from 512, 256 and one slot bit, meets the copy, and updateRegistration subscribes that slot
     * to the current item's field.
     */
    @Override
    public final void executeBindings() {
        long j;
        int viewVisibility;
        int imageResId;
        Drawable drawable;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        CardViewModel viewModel = item;
        // Stays 0 (visible) unless the iconEnabled block runs.
        int secondaryVisibility = 0;
        // 1023 covers bits 1 to 512; when none is set, the else branch fills defaults and no view
        // update below runs, since each of their masks lies inside 1023.
        if ((j & 1023) != 0) {
            imageResId = 0;
            if ((j & 769) != 0) {
                ObservableBoolean observable = viewModel != null ? viewModel.visible : null;
                boolean observableVisible = false;
                updateRegistration(0, observable);
                if (observable != null) {
                    observableVisible = observable.get();
                }
                if ((j & 769) != 0) {
                    if (observableVisible) {
                        j |= 131072;
                    } else {
                        j |= 65536;
                    }
                }
                // visible true gives 0 (View.VISIBLE) and false gives 8 (View.GONE);
                // containerFrame receives the value.
                imageResId = observableVisible ? 0 : 8;
            }
            str3 = null;
            if ((j & 770) != 0) {
                ObservableField<String> field = viewModel != null ? viewModel.subtitle : null;
                updateRegistration(1, field);
                if (field != null) {
                    str3 = field.get();
                }
            }
            // str3 is reused: the subtitle moves to str5 before str3 takes the detail, and str2
            // later takes the caption through str4.
            str5 = str3;
            if ((j & 772) != 0) {
                ObservableField<String> field = viewModel != null ? viewModel.detail : null;
                updateRegistration(2, field);
                str2 = field != null ? field.get() : null;
            } else {
                str2 = null;
            }
            str3 = str2;
            if ((j & 776) != 0) {
                ObservableField<String> field = viewModel != null ? viewModel.caption : null;
                updateRegistration(3, field);
                str4 = field != null ? field.get() : null;
            } else {
                str4 = null;
            }
            str2 = str4;
            if ((j & 784) != 0) {
                ObservableBoolean observable = viewModel != null ? viewModel.iconEnabled : null;
                updateRegistration(4, observable);
                // A null item or field counts as false.
                boolean flag = observable != null ? observable.get() : false;
                if ((j & 784) != 0) {
                    j |= flag ? 43008L : 21504L;
                }
                int i;
                // Example: flag true gives 0 (visible) to primaryButton and headerLayout, the
                // first of the two drawable ids, and 8 (gone) to secondaryButton and footerLayout;
                // flag false gives the reverse and the second drawable id.
                viewVisibility = flag ? 0 : 8;
                i = flag ? 2131232025 : 2131231552;
                // The drawable is loaded with the icon's context each time this block runs.
                drawable = DrawableUtils.getDrawable(icon.getContext(), i);
                if (!flag) {
                    i = 0;
                } else {
                    i = 8;
                }
                secondaryVisibility = i;
            } else {
                viewVisibility = 0;
                drawable = null;
            }
            str4 = null;
            if ((j & 800) != 0) {
                ObservableField<String> field = viewModel != null ? viewModel.title : null;
                updateRegistration(5, field);
                if (field != null) {
                    str4 = field.get();
                }
            }
            str = null;
            if ((j & 832) != 0) {
                ObservableField<String> field = viewModel != null ? viewModel.secondaryText : null;
                updateRegistration(6, field);
                if (field != null) {
                    str = field.get();
                }
            }
            str6 = null;
            if ((j & 896) != 0) {
                ObservableField<String> field = viewModel != null ? viewModel.badgeText : null;
                updateRegistration(7, field);
                if (field != null) {
                    str6 = field.get();
                }
            }
        } else {
            secondaryVisibility = 0;
            viewVisibility = 0;
            imageResId = 0;
            drawable = null;
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
            str5 = null;
            str6 = null;
        }
        // Click listeners are attached only when bit 512 is set, not on item or field changes.
        if ((j & 512) != 0) {
            primaryButton.setOnClickListener(mCallback1);
            secondaryButton.setOnClickListener(mCallback2);
        }
        // One mask drives all four visibilities and the icon, so the button pair and the header
        // and footer pair switch together.
        if ((j & 784) != 0) {
            primaryButton.setVisibility(viewVisibility);
            secondaryButton.setVisibility(secondaryVisibility);
            headerLayout.setVisibility(viewVisibility);
            footerLayout.setVisibility(secondaryVisibility);
            ImageViewBindingAdapter.setImageDrawable(icon, drawable);
        }
        if ((j & 769) != 0) {
            containerFrame.setVisibility(imageResId);
        }
        if ((j & 800) != 0) {
            TextViewBindingAdapter.setText(titleView, str4);
        }
        if ((j & 770) != 0) {
            TextViewBindingAdapter.setText(subtitleView, str5);
        }
        if ((j & 776) != 0) {
            TextViewBindingAdapter.setText(captionView, str2);
        }
        if ((j & 896) != 0) {
            TextViewBindingAdapter.setText(badgeView, str6);
        }
        if ((j & 772) != 0) {
            TextViewBindingAdapter.setText(detailView, str3);
        }
        // The superclass title view shows secondaryText, while titleView above shows title.
        if ((j & 832) != 0) {
            TextViewBindingAdapter.setText(title, str);
        }
    }

    /**
     * Pending whenever any bit is set, including bit 256 from setItem before executeBindings has
     * run.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Replacing the flags with 512 alone is enough, since every update mask includes 512.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 512L;
        }
        super.requestRebind();
    }

    static {
        SPARSE_INT_ARRAY = new SparseIntArray();
        SPARSE_INT_ARRAY.put(2131363584, 13);
    }
}
