/*
 * Registers the app package's own mapper in the merged registry, so lookups for the app's layouts
 * reach it.
 */
package androidx.databinding;

/** The data binding compiler's generated registry: DataBindingUtil reaches the app's mapper through it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torsabex.vpn.thunder.DataBinderMapperImpl());
    }
}
