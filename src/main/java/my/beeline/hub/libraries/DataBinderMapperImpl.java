/*
 * Data-binding mapper for this module that resolves no bindings of its own: layout and tag lookups
 * go through tables that start empty, and the base adapters mapper is returned as its dependency.
 * Both getDataBinder overloads return null after an optional tag check, getLayoutId turns null or
 * unknown tags into 0, and convertBrIdToString resolves only id 0.
 */
package my.beeline.hub.libraries;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created empty; for a layout id with no entry SparseIntArray.get returns 0, which the binder
   * methods read as no local layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
  
  public static final class InnerLayoutIdLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);
    
    static {
      // BR id 0 maps to "_all"; for any other id SparseArray.get returns null.
      sKeys.put(0, "_all");
    }
  }
  
  public static final class InnerLayoutIds {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
  
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The mapper from the base adapters library is listed here so the data binding framework also
    // consults it for lookups this class cannot answer.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public final String convertBrIdToString(int localId) {
    return InnerLayoutIdLookup.sKeys.get(localId);
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive lookup result triggers the tag check; a view without a tag then throws,
    // otherwise the method still returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so the tag check below never
    // indexes an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIds.sKeys.get(tag);
    // A tag missing from the map gives 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }
}
