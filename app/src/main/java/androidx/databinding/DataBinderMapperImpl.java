/*
 * Written by the project in place of the data-binding compiler, which generates this class for
 * each app: DataBindingUtil creates it by name and reaches the app's mapper through it.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.britetro.apxtv.AppDataBinderMapper());
    }
}
