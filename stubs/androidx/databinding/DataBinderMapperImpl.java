// Stands in for androidx.databinding.DataBinderMapperImpl, the mapper the databinding compiler
// generates into each app (DataBindingUtil creates it on first use). Like the generated one it
// merges the module mappers; the tree carries com.elmelix.sfac's.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elmelix.sfac.DataBinderMapperImpl());
    }
}
