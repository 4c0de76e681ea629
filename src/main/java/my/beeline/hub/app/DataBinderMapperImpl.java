/*
 * Implements the data-binding mapper for this module. It names three other mappers as
 * dependencies, maps binding ids 0 to 6 to names, and resolves layout tags and bindings. Its
 * layout table and tag-required table are both created empty. As a result getLayoutId returns 0
 * for every tag, and both getDataBinder methods return null. They throw only if a layout is
 * flagged as needing a tag and the view has none.
 */
package my.beeline.hub.app;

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

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new my.beeline.hub.DataBinderMapperImpl());
        result.add(new my.beeline.selfservice.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 6.
        return BrIds.brIdNames.get(localId);
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.layoutIdsByName.get(tag);
        // A null tag and an unknown tag both give 0, meaning no layout.
        return tmpVal == null ? 0 : tmpVal;
    }

    
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a layout id with no entry, so an unflagged layout skips
        // the tag check; the value is only tested for being above 0.
        final int batchSize = tagRequiredFlags.get(layoutId);
        if (batchSize > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    
    
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null) {
            return null;
        }
        // Null or empty arrays return null before views[0] is read, which would otherwise throw.
        if (views.length == 0) {
            return null;
        }
        final int batchSize = tagRequiredFlags.get(layoutId);
        if (batchSize > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    public static final class BrIds {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(7);
        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "callback");
            brIdNames.put(2, "item");
            brIdNames.put(3, "pagerViewModel");
            brIdNames.put(4, "position");
            brIdNames.put(5, "uiField");
            brIdNames.put(6, "viewModel");
        }
    }

    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);
    }
    public static final SparseIntArray tagRequiredFlags = new SparseIntArray(0);

}
