// Stands in for the merged mapper that Android's data-binding compiler generates for the app (the compiler does
// not run in this Maven build): DataBindingUtil creates it and asks it, and through it the app module's mapper
// and the mappers that one depends on, for the binding of each inflated layout.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new my.beeline.hub.app.DataBinderMapperImpl());
    }
}
