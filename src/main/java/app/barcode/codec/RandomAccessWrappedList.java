/*
 * A WrappedList tagged with the RandomAccess marker; its constructor hands every argument
 * unchanged to WrappedList.
 */
package app.barcode.codec;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessWrappedList extends WrappedList
    implements RandomAccess
{

    public RandomAccessWrappedList(MultimapContainer multimapcontainer, Object obj, List list, WrappedList wrappedlist)
    {
        super(multimapcontainer, obj, list, wrappedlist);
    }
}
