/*
 * Supplies the lazy layout with pager content as one interval that spans all pageCount pages.
 * Every page in it is served by the same PagerItem, built from the key function and the content
 * lambda. The interval list is built once in the constructor, and getIntervals hands back that
 * same instance on every call.
 */
package compose.pager;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PagerItemProvider extends LazyLayoutIntervalContent<PagerItem> {
   public final Function1<Integer, Object> pageKey;
   public final Function4<PagerScope, Integer, Composer, Integer, Unit> pageContent;
   public final MutableIntervalList<PagerItem> intervals;

   public PagerItemProvider(Function4<? super PagerScope, ? super Integer, ? super Composer, ? super Integer, Unit> pageContent, Function1<? super Integer, ? extends Object> pageKey, int pageCount) {
      // The casts only narrow the wildcard parameter types to the field types; the same function
      // objects are stored.
      this.pageContent = (Function4<PagerScope, Integer, Composer, Integer, Unit>) pageContent;
      this.pageKey = (Function1<Integer, Object>) pageKey;
      MutableIntervalList intervalList = new MutableIntervalList();
      intervalList.addInterval(pageCount, new PagerItem(pageKey, pageContent));
      this.intervals = intervalList;
   }

   @Override
   public final MutableIntervalList<PagerItem> getIntervals() {
      return this.intervals;
   }
}
