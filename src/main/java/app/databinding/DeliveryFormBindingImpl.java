/*
 * Binds a delivery-address form layout to a DeliveryFormBaseViewModel. It pushes the values of
 * eleven LiveData fields into text fields, selects, visibility and enabled state. Edits in the
 * house, street, apartment and note fields are written back into the model's MutableLiveData
 * through inverse listeners. Phone and customer-name edits go to model callbacks instead. Change
 * notifications, setViewModel and invalidateAll only set bits in dirtyFlags under the object lock;
 * executeBindings takes those bits and re-applies just the groups they select.
 * updateLiveDataRegistration ties each LiveData to a local field id from 0 to 10, and
 * onFieldChange maps that id back to its bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.selfservice.entity.Dictionary;
import my.beeline.selfservice.ui.deliveryform.DeliveryFormBaseViewModel;
import my.beeline.selfservice.ui.shared.CustomSelect;
import callback.DeliveryFormCallback;

public final class DeliveryFormBindingImpl
  extends DeliveryFormBaseBinding
  implements DeliveryFormCallback.TextChangeListener
{
  /**
   * Maps layout view ids to array indexes 19–33 for views found by id rather than by binding tag.
   * The keys are used only for lookup in mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Runs when houseView's text changes and copies that text into the model's house LiveData. It
   * does nothing while there is no model or the LiveData is null. The new value comes back through
   * local field 5 as bit 0x20, and executeBindings then sets it into houseView again.
   */
  public final InverseBindingListener houseListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(DeliveryFormBindingImpl.this.houseView);
      DeliveryFormBaseViewModel viewModel = DeliveryFormBindingImpl.this.viewModel;
      if (viewModel != null)
      {
        MutableLiveData<String> house = viewModel.getHouse();
        if (house != null) {
          house.setValue(text);
        }
      }
    }
  };
  /**
   * Same write-back as houseListener, from aptField into the model's apt LiveData (local field 9,
   * bit 0x200).
   */
  public final InverseBindingListener aptListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(DeliveryFormBindingImpl.this.aptField);
      DeliveryFormBaseViewModel viewModel = DeliveryFormBindingImpl.this.viewModel;
      if (viewModel != null)
      {
        MutableLiveData<String> apt = viewModel.getApt();
        if (apt != null) {
          apt.setValue(text);
        }
      }
    }
  };
  /**
   * Same write-back, from noteField into the model's note LiveData (bit 0x80).
   */
  public final InverseBindingListener noteListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(DeliveryFormBindingImpl.this.noteField);
      DeliveryFormBaseViewModel viewModel = DeliveryFormBindingImpl.this.viewModel;
      if (viewModel != null)
      {
        MutableLiveData<String> note = viewModel.getNote();
        if (note != null) {
          note.setValue(text);
        }
      }
    }
  };
  /**
   * Same write-back, from streetView into the model's street LiveData (bit 0x40).
   */
  public final InverseBindingListener streetListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(DeliveryFormBindingImpl.this.streetView);
      DeliveryFormBaseViewModel viewModel = DeliveryFormBindingImpl.this.viewModel;
      if (viewModel != null)
      {
        MutableLiveData<String> street = viewModel.getStreet();
        if (street != null) {
          street.setValue(text);
        }
      }
    }
  };
  // Bit set of the bindings that have to be re-evaluated on the next executeBindings()
  public long dirtyFlags = -1L;
  /**
   * These two fields live in this class rather than in the base binding; they take indexes 11 and
   * 12 of the mapped array.
   */
  public final TextInputEditText aptField;
  public final TextInputEditText noteField;
  /**
   * Both callbacks report text changes to onTextChanged with their source id. Id 2 is the customer
   * name and id 1 is the phone.
   */
  public final DeliveryFormCallback customerNameCallback;
  public final DeliveryFormCallback phoneCallback;
  
  static
  {
    sViewsWithIds.put(2131361930, 19);
    sViewsWithIds.put(2131363384, 20);
    sViewsWithIds.put(2131363192, 21);
    sViewsWithIds.put(2131362239, 22);
    sViewsWithIds.put(2131363634, 23);
    sViewsWithIds.put(2131361900, 24);
    sViewsWithIds.put(2131361899, 25);
    sViewsWithIds.put(2131362324, 26);
    sViewsWithIds.put(2131362322, 27);
    sViewsWithIds.put(2131362319, 28);
    sViewsWithIds.put(2131362323, 29);
    sViewsWithIds.put(2131362318, 30);
    sViewsWithIds.put(2131362136, 31);
    sViewsWithIds.put(2131363080, 32);
    sViewsWithIds.put(2131363086, 33);
  }
  
  /**
   * mapBindings fills a 34-slot array (indexes 0–33) from the root view, using sViewsWithIds for
   * the untagged views, and the private constructor then reads views out of it by index.
   */
  public DeliveryFormBindingImpl(View view, DataBindingComponent component)
  {
    this(view, component, ViewDataBinding.mapBindings(component, view, 34, null, sViewsWithIds));
  }
  
  /**
   * Index positions must stay in step with the layout. Each cast fails with ClassCastException if
   * a view at that index has another type.
   */
  private DeliveryFormBindingImpl(View view, DataBindingComponent component, Object[] bindings)
  {
    super(component, view, (TextView) bindings[17], (TextInputEditText) bindings[2], (MaterialButton) bindings[18],
        (CardView) bindings[13], (TextView) bindings[15], (TextView) bindings[3], (TextView) bindings[4],
        (TextInputLayout) bindings[27], (LinearLayout) bindings[14], (TextInputLayout) bindings[26],
        (TextInputEditText) bindings[10], (TextInputLayout) bindings[5], (TextInputEditText) bindings[6],
        (TextInputLayout) bindings[1], (LinearLayout) bindings[16], (ProgressBar) bindings[32],
        (LinearLayout) bindings[33], (NestedScrollView) bindings[21], (CustomSelect) bindings[7],
        (CustomSelect) bindings[8], (TextInputEditText) bindings[9], (Toolbar) bindings[20], (View) bindings[23]);
    // Views mapped from the layout that the base binding does not keep
    TextView staticLabel1 = (TextView) bindings[25];
    TextView staticLabel2 = (TextView) bindings[24];
    AppBarLayout appBar = (AppBarLayout) bindings[19];
    TextView staticLabel3 = (TextView) bindings[31];
    LinearLayout formContainer = (LinearLayout) bindings[22];
    TextView staticLabel4 = (TextView) bindings[30];
    TextInputLayout staticInputLayout1 = (TextInputLayout) bindings[28];
    TextInputLayout staticInputLayout2 = (TextInputLayout) bindings[29];
    // The views at indexes 0–18 were located through their layout binding tags. Those tags are
    // cleared once the views are mapped.
    this.chargePriceView.setTag(null);
    this.phoneView.setTag(null);
    this.nextButton.setTag(null);
    this.pricesTitle.setTag(null);
    this.deliveryCostView.setTag(null);
    this.contactHintView.setTag(null);
    this.errorHintView.setTag(null);
    this.pricesGroup.setTag(null);
    this.houseView.setTag(null);
    this.customerNameLayout.setTag(null);
    this.customerNameView.setTag(null);
    this.phoneLayout.setTag(null);
    // Index 0 is the root layout. Its tag is cleared like the others, but no field keeps it.
    LinearLayout rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    this.aptField = (TextInputEditText) bindings[11];
    this.aptField.setTag(null);
    this.noteField = (TextInputEditText) bindings[12];
    this.noteField.setTag(null);
    this.pricesContainer.setTag(null);
    this.cityView.setTag(null);
    this.reasonView.setTag(null);
    this.streetView.setTag(null);
    // Stores this binding on the root view so it can be looked up again from that view.
    setRootTag(view);
    this.customerNameCallback = new DeliveryFormCallback(this, 2);
    this.phoneCallback = new DeliveryFormCallback(this, 1);
    // Schedules the first full bind, because invalidateAll sets bit 0x1000.
    invalidateAll();
  }
  
  /**
   * Routes a text change by source id: 1 goes to onPhoneTextChanged and 2 to
   * onCustomerNameTextChanged. Any other id, or a missing model, is ignored.
   */
  @Override
  public final void onTextChanged(int sourceId, CharSequence text)
  {
    if (sourceId != 1)
    {
      if (sourceId == 2)
      {
        DeliveryFormBaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onCustomerNameTextChanged(text);
          return;
        }
      }
    }
    else
    {
      DeliveryFormBaseViewModel viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.onPhoneTextChanged(text);
      }
    }
  }
  
  /**
   * Bit 0x800 is part of every group mask (0x18xx), so a new model makes all groups re-read and
   * re-register their LiveData. Id 6 is the same variable id that setVariable accepts.
   */
  @Override
  public final void setViewModel(DeliveryFormBaseViewModel viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this)
    {
      dirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  
  /**
   * Reached from onFieldChange for local field 9. Only fieldId 0, which means the LiveData value
   * as a whole, marks bit 0x200. Returning true makes ViewDataBinding schedule a rebind; the other
   * on…Changed methods follow the same pattern with their own bits.
   */
  public final boolean onAptChanged(int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x200L;
      return true;
    }
  }
  
  /**
   * Applies pending changes in two phases. First, each group whose mask hits the snapshot reads
   * its LiveData or getter and computes display values. Then views are written, each behind the
   * same mask, so only changed groups touch the UI.
   */
  @Override
  public final void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      // Taking and clearing the bits in one locked step means a change that arrives during this
      // pass marks the next pass instead of being lost.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    DeliveryFormBaseViewModel viewModel = this.viewModel;
    boolean phoneValid;
    int pricesVisibility;
    int customerNameVisibility;
    String customerNameValue;
    String chargePriceValue;
    String houseValue;
    String aptValue;
    String streetValue;
    boolean customerNameEmpty;
    int phoneValidMissing;
    int contactHintVisibility;
    boolean phoneInvalid;
    boolean deliveryCostZero;
    String contactPhoneValue;
    String noteValue;
    String reasonText;
    int reasonVisibility;
    String deliveryCostValue;
    String cityText;
    // 0x1fff covers bits 0–12: the eleven LiveData bits, the model bit 0x800 and the invalidate
    // bit 0x1000. If none is set, every value falls to the defaults further down.
    if ((0x1fffL & flags) != 0L)
    {
      // 0x1801 is the own bit 0x1 plus 0x800 and 0x1000. For example, setViewModel alone (0x800)
      // still enters this group.
      long phoneValidDirty = flags & 0x1801L;
      if (phoneValidDirty != 0L)
      {
        LiveData contactPhoneValid;
        if (viewModel != null) {
          contactPhoneValid = viewModel.isContactPhoneValid();
        } else {
          contactPhoneValid = null;
        }
        // Observes this LiveData under local id 0, so its changes reach onFieldChange case 0.
        // Passing null, when there is no model, drops the previous observation.
        updateLiveDataRegistration(0, contactPhoneValid);
        Boolean phoneValidBoxed;
        if (contactPhoneValid != null) {
          phoneValidBoxed = (Boolean) contactPhoneValid.getValue();
        } else {
          phoneValidBoxed = null;
        }
        // A null value counts as missing. safeUnbox turns it into false, so the button is disabled
        // and the contact hint is hidden, and the missing flag later also hides the error hint.
        if (phoneValidBoxed == null) {
          phoneValidMissing = 1;
        } else {
          phoneValidMissing = 0;
        }
        phoneValid = ViewDataBinding.safeUnbox(phoneValidBoxed);
        if (phoneValidDirty != 0L)
        {
          if (phoneValidMissing != 0) {
            // The bits above 0x1000 record which branch was taken. 0x80000 marks a non-null value
            // and is read again when the error hint visibility is computed.
            flags |= 0x100000L;
          } else {
            flags |= 0x80000L;
          }
        }
        if ((flags & 0x1801L) != 0L) {
          flags |= phoneValid ? 65536L : 32768L;
        }
        if ((flags & 0x80000L) != 0L) {
          flags |= phoneValid ? 262144L : 131072L;
        }
        // 0 is View.VISIBLE and 8 is View.GONE. The contact hint shows only when the phone is
        // valid.
        if (phoneValid) {
          contactHintVisibility = 0;
        } else {
          contactHintVisibility = 8;
        }
        phoneInvalid = ViewDataBinding.safeUnbox(Boolean.valueOf(!phoneValid));
      }
      else
      {
        // These defaults are never shown, because every view write for this group is gated by the
        // same 0x1801 mask.
        phoneValid = false;
        phoneValidMissing = 0;
        contactHintVisibility = 0;
        phoneInvalid = false;
      }
      long reasonDirty = flags & 0x1802L;
      if (reasonDirty != 0L)
      {
        LiveData reason;
        if (viewModel != null) {
          reason = viewModel.getReason();
        } else {
          reason = null;
        }
        updateLiveDataRegistration(1, reason);
        Dictionary reasonValue;
        if (reason != null) {
          reasonValue = (Dictionary) reason.getValue();
        } else {
          reasonValue = null;
        }
        int hasReason;
        // reasonView is hidden when no Dictionary is selected; otherwise it shows that entry's
        // getValue().
        if (reasonValue != null) {
          hasReason = 1;
        } else {
          hasReason = 0;
        }
        if (reasonDirty != 0L) {
          flags |= hasReason != 0 ? 16384L : 8192L;
        }
        reasonText = reasonValue != null ? reasonValue.getValue() : null;
        if (hasReason == 0) {
          reasonVisibility = 8;
        } else {
          reasonVisibility = 0;
        }
      }
      else
      {
        reasonText = null;
        reasonVisibility = 0;
      }
      long fieldsDirty = flags & 0x1800L;
      if (fieldsDirty != 0L)
      {
        // These two are plain getters, not LiveData, so they are re-read only when the model is
        // replaced or everything is invalidated (mask 0x1800).
        boolean showPersonNameField;
        boolean showPricesFields;
        if (viewModel != null) {
          showPersonNameField = viewModel.getShowPersonNameField();
          showPricesFields = viewModel.getShowPricesFields();
        } else {
          showPersonNameField = false;
          showPricesFields = false;
        }
        if (fieldsDirty != 0L) {
          flags |= showPricesFields ? 67108864L : 33554432L;
        }
        int showPersonName;
        if (showPersonNameField) {
          showPersonName = 1;
        } else {
          showPersonName = 0;
        }
        if (showPricesFields) {
          pricesVisibility = 0;
        } else {
          pricesVisibility = 8;
        }
        if ((flags & 0x1800L) != 0L) {
          flags |= showPersonName != 0 ? 4194304L : 2097152L;
        }
        customerNameVisibility = showPersonName != 0 ? 0 : 8;
      }
      else
      {
        customerNameVisibility = 0;
        pricesVisibility = 0;
      }
      long deliveryCostDirty = flags & 0x1804L;
      if (deliveryCostDirty != 0L)
      {
        LiveData deliveryCost;
        if (viewModel != null) {
          deliveryCost = viewModel.getDeliveryCost();
        } else {
          deliveryCost = null;
        }
        updateLiveDataRegistration(2, deliveryCost);
        if (deliveryCost != null) {
          deliveryCostValue = (String) deliveryCost.getValue();
        } else {
          deliveryCostValue = null;
        }
        if (deliveryCostValue != null) {
          // The String is compared with the text of a zero cost.
          deliveryCostZero = deliveryCostValue.equals("0");
        } else {
          deliveryCostZero = false;
        }
        if (deliveryCostDirty != 0L) {
          flags |= deliveryCostZero ? 16777216L : 8388608L;
        }
      }
      else
      {
        deliveryCostValue = null;
        deliveryCostZero = false;
      }
      if ((flags & 0x1808L) != 0L)
      {
        LiveData customerName;
        if (viewModel != null) {
          customerName = viewModel.getCustomerName();
        } else {
          customerName = null;
        }
        updateLiveDataRegistration(3, customerName);
        if (customerName != null) {
          customerNameValue = (String) customerName.getValue();
        } else {
          customerNameValue = null;
        }
        // Null and empty both count as empty: a null name is treated as length 0. An empty name
        // turns on the error state of customerNameLayout.
        if ((customerNameValue != null ? customerNameValue.length() : 0) == 0) {
          customerNameEmpty = true;
        } else {
          customerNameEmpty = false;
        }
      }
      else
      {
        customerNameValue = null;
        customerNameEmpty = false;
      }
      // The groups from here each read one String LiveData under its own local id and bit; a
      // missing model or LiveData gives null text.
      if ((flags & 0x1810L) != 0L)
      {
        LiveData chargePrice;
        if (viewModel != null) {
          chargePrice = viewModel.getChargePrice();
        } else {
          chargePrice = null;
        }
        updateLiveDataRegistration(4, chargePrice);
        if (chargePrice != null) {
          chargePriceValue = (String) chargePrice.getValue();
        } else {
          chargePriceValue = null;
        }
      }
      else
      {
        chargePriceValue = null;
      }
      if ((flags & 0x1820L) != 0L)
      {
        LiveData house;
        if (viewModel != null) {
          house = viewModel.getHouse();
        } else {
          house = null;
        }
        updateLiveDataRegistration(5, house);
        if (house != null) {
          houseValue = (String) house.getValue();
        } else {
          houseValue = null;
        }
      }
      else
      {
        houseValue = null;
      }
      if ((flags & 0x1840L) != 0L)
      {
        LiveData street;
        if (viewModel != null) {
          street = viewModel.getStreet();
        } else {
          street = null;
        }
        updateLiveDataRegistration(6, street);
        if (street != null) {
          streetValue = (String) street.getValue();
        } else {
          streetValue = null;
        }
      }
      else
      {
        streetValue = null;
      }
      if ((flags & 0x1880L) != 0L)
      {
        LiveData note;
        if (viewModel != null) {
          note = viewModel.getNote();
        } else {
          note = null;
        }
        updateLiveDataRegistration(7, note);
        if (note != null) {
          noteValue = (String) note.getValue();
        } else {
          noteValue = null;
        }
      }
      else
      {
        noteValue = null;
      }
      // City holds a Dictionary, and its getValue() text is what the CustomSelect shows.
      if ((flags & 0x1900L) != 0L)
      {
        LiveData city;
        if (viewModel != null) {
          city = viewModel.getCity();
        } else {
          city = null;
        }
        updateLiveDataRegistration(8, city);
        Dictionary cityValue;
        if (city != null) {
          cityValue = (Dictionary) city.getValue();
        } else {
          cityValue = null;
        }
        if (cityValue != null) {
          cityText = cityValue.getValue();
        } else {
          cityText = null;
        }
      }
      else
      {
        cityText = null;
      }
      if ((flags & 0x1a00L) != 0L)
      {
        LiveData apt;
        if (viewModel != null) {
          apt = viewModel.getApt();
        } else {
          apt = null;
        }
        updateLiveDataRegistration(9, apt);
        if (apt != null) {
          aptValue = (String) apt.getValue();
        } else {
          aptValue = null;
        }
      }
      else
      {
        aptValue = null;
      }
      // Local id 10's change notification is handled inline in onFieldChange case 10 rather than
      // by a separate method.
      if ((flags & 0x1c00L) != 0L)
      {
        LiveData contactPhoneNumber;
        if (viewModel != null) {
          contactPhoneNumber = viewModel.getContactPhoneNumber();
        } else {
          contactPhoneNumber = null;
        }
        updateLiveDataRegistration(10, contactPhoneNumber);
        if (contactPhoneNumber != null) {
          contactPhoneValue = (String) contactPhoneNumber.getValue();
        } else {
          contactPhoneValue = null;
        }
      }
      else
      {
        contactPhoneValue = null;
      }
    }
    else
    {
      // Reached only when no bit in 0x1fff is set, and then every view write below is skipped as
      // well.
      aptValue = null;
      noteValue = null;
      contactPhoneValue = null;
      customerNameEmpty = false;
      reasonText = null;
      phoneValid = false;
      contactHintVisibility = 0;
      houseValue = null;
      phoneInvalid = false;
      customerNameVisibility = 0;
      pricesVisibility = 0;
      reasonVisibility = 0;
      customerNameValue = null;
      chargePriceValue = null;
      cityText = null;
      phoneValidMissing = 0;
      deliveryCostValue = null;
      deliveryCostZero = false;
      streetValue = null;
    }
    // Example traces: a value of true sets 0x80000 and gives 8 (gone); false gives 0 (visible). A
    // null value never sets 0x80000, and the missing flag hides the error hint further down
    // anyway.
    int hiddenWhenValid = (flags & 0x80000L) != 0L && phoneValid ? 8 : 0;
    long deliveryCostDirty = flags & 0x1804L;
    // When the cost text is "0", it is replaced by a string resource read from deliveryCostView's
    // resources. Any other non-null text is shown as it is.
    if (deliveryCostDirty != 0L)
    {
      if (deliveryCostZero) {
        deliveryCostValue = deliveryCostView.getResources().getString(2132017961);
      }
    }
    else
    {
      deliveryCostValue = null;
    }
    long phoneValidDirty = flags & 0x1801L;
    // The masked value cannot be negative, so this is nonzero exactly when one of the 0x1801 bits
    // is set.
    int phoneValidChanged = phoneValidDirty < 0L ? -1 : phoneValidDirty == 0L ? 0 : 1;
    int errorHintVisibility;
    if (phoneValidChanged != 0) {
      errorHintVisibility = phoneValidMissing != 0 ? 8 : hiddenWhenValid;
    } else {
      errorHintVisibility = 0;
    }
    if ((flags & 0x1810L) != 0L) {
      TextViewBindingAdapter.setText(chargePriceView, chargePriceValue);
    }
    if ((flags & 0x1c00L) != 0L) {
      TextViewBindingAdapter.setText(phoneView, contactPhoneValue);
    }
    // Watchers are attached only when bit 0x1000 is set, as on the first pass after construction;
    // setViewModel does not reattach them. Phone and name use the onTextChanged slot with their
    // callbacks, and the other four use the inverse-listener slot.
    if ((flags & 0x1000L) != 0L)
    {
      TextViewBindingAdapter.setTextWatcher(phoneView, null, phoneCallback, null, null);
      TextViewBindingAdapter.setTextWatcher(houseView, null, null, null, houseListener);
      TextViewBindingAdapter.setTextWatcher(customerNameView, null, customerNameCallback, null, null);
      TextViewBindingAdapter.setTextWatcher(aptField, null, null, null, aptListener);
      TextViewBindingAdapter.setTextWatcher(noteField, null, null, null, noteListener);
      TextViewBindingAdapter.setTextWatcher(streetView, null, null, null, streetListener);
    }
    // The Next button is enabled only when the phone validity value is true, so it stays off when
    // the value is false or null.
    if (phoneValidChanged != 0)
    {
      nextButton.setEnabled(phoneValid);
      contactHintView.setVisibility(contactHintVisibility);
      errorHintView.setVisibility(errorHintVisibility);
      phoneLayout.setErrorEnabled(phoneInvalid);
    }
    // The three price views share one visibility, driven by getShowPricesFields().
    if ((flags & 0x1800L) != 0L)
    {
      pricesTitle.setVisibility(pricesVisibility);
      pricesGroup.setVisibility(pricesVisibility);
      customerNameLayout.setVisibility(customerNameVisibility);
      pricesContainer.setVisibility(pricesVisibility);
    }
    if (deliveryCostDirty != 0L) {
      TextViewBindingAdapter.setText(deliveryCostView, deliveryCostValue);
    }
    if ((flags & 0x1820L) != 0L) {
      TextViewBindingAdapter.setText(houseView, houseValue);
    }
    // The error state and the text come from the same group, so they update together.
    if ((flags & 0x1808L) != 0L)
    {
      customerNameLayout.setErrorEnabled(customerNameEmpty);
      TextViewBindingAdapter.setText(customerNameView, customerNameValue);
    }
    if ((flags & 0x1a00L) != 0L) {
      TextViewBindingAdapter.setText(aptField, aptValue);
    }
    if ((flags & 0x1880L) != 0L) {
      TextViewBindingAdapter.setText(noteField, noteValue);
    }
    if ((flags & 0x1900L) != 0L) {
      cityView.setTxt(cityText);
    }
    if ((flags & 0x1802L) != 0L)
    {
      reasonView.setVisibility(reasonVisibility);
      reasonView.setTxt(reasonText);
    }
    if ((flags & 0x1840L) != 0L) {
      TextViewBindingAdapter.setText(streetView, streetValue);
    }
  }
  
  /**
   * Reached from local field 4. Bit 0x10 is checked only by the charge price group and the write
   * to chargePriceView.
   */
  public final boolean onChargePriceChanged(int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x10L;
      return true;
    }
  }
  
  public final boolean onCityChanged(int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x100L;
      return true;
    }
  }
  
  public final boolean onCustomerNameChanged(int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 8L;
      return true;
    }
  }
  
  /**
   * True while any bit is set, whether from a change notification, setViewModel or invalidateAll.
   * executeBindings resets it to zero.
   */
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  public final boolean onDeliveryCostChanged(int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 4L;
      return true;
    }
  }
  
  /**
   * Replaces the bits rather than adding to them: 0x1000 alone is enough, because every group mask
   * contains it.
   */
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 4096L;
    }
    requestRebind();
  }
  
  public final boolean onHouseChanged(int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x20L;
      return true;
    }
  }
  
  /**
   * Local field 0, the MediatorLiveData of phone validity. Its bit 0x1 re-runs the button, hint
   * and phone-error updates.
   */
  public final boolean onContactPhoneValidChanged(int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
      return true;
    }
  }
  
  public final boolean onNoteChanged(int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x80L;
      return true;
    }
  }
  
  public final boolean onReasonChanged(int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 2L;
      return true;
    }
  }
  
  public final boolean onStreetChanged(int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.dirtyFlags |= 0x40L;
      return true;
    }
  }
  
  /**
   * Dispatches a LiveData change by the local id given at registration. Each cast throws
   * ClassCastException if the object is not of the expected type. Unknown ids return false, so no
   * rebind follows.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
      case 0:
      {
        MediatorLiveData<?> liveData = (MediatorLiveData<?>) object;
        return onContactPhoneValidChanged(fieldId);
      }
      case 1:
      {
        MutableLiveData<?> liveData = (MutableLiveData<?>) object;
        return onReasonChanged(fieldId);
      }
      case 2:
      {
        MutableLiveData<?> liveData = (MutableLiveData<?>) object;
        return onDeliveryCostChanged(fieldId);
      }
      case 3:
      {
        MutableLiveData<?> liveData = (MutableLiveData<?>) object;
        return onCustomerNameChanged(fieldId);
      }
      case 4:
      {
        MutableLiveData<?> liveData = (MutableLiveData<?>) object;
        return onChargePriceChanged(fieldId);
      }
      case 5:
      {
        MutableLiveData<?> liveData = (MutableLiveData<?>) object;
        return onHouseChanged(fieldId);
      }
      case 6:
      {
        MutableLiveData<?> liveData = (MutableLiveData<?>) object;
        return onStreetChanged(fieldId);
      }
      case 7:
      {
        MutableLiveData<?> liveData = (MutableLiveData<?>) object;
        return onNoteChanged(fieldId);
      }
      case 8:
      {
        MutableLiveData<?> liveData = (MutableLiveData<?>) object;
        return onCityChanged(fieldId);
      }
      case 9:
      {
        MutableLiveData<?> liveData = (MutableLiveData<?>) object;
        return onAptChanged(fieldId);
      }
      case 10:
      {
        MutableLiveData<?> liveData = (MutableLiveData<?>) object;
        // Same rule as the other handlers: only fieldId 0 marks bit 0x400, the contact phone
        // group.
        if (fieldId == 0)
        {
          synchronized (this)
          {
            dirtyFlags |= 0x400L;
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
   * Variable id 6 is the view model. Any other id returns false so the caller knows it was not
   * accepted.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable)
  {
    if (6 == variableId)
    {
      setViewModel((DeliveryFormBaseViewModel) variable);
      return true;
    }
    return false;
  }
}
