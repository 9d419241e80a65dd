package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It joins the app's mapper, which in turn names
 * the mapper of the base adapters it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new tv.renlera.replay.DataBinderMapperImpl());
    }
}
