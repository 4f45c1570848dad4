package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. It holds the app's mapper, and addMapper also takes in the
 * mappers that one lists in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torrivo.ghsupervisor.DataBinderMapperImpl());
  }
}
