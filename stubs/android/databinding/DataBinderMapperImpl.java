// Stand-in for the data-binding build tool's generated app-level mapper (android.databinding.DataBinderMapperImpl), which DataBindingUtil creates: it merges the modules' mappers.
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quatetra.driver_faster.DataBinderMapperImpl());
    addMapper(new com.quatetra.user_faster.DataBinderMapperImpl());
    addMapper(new com.quatetra.login.DataBinderMapperImpl());
  }
}
