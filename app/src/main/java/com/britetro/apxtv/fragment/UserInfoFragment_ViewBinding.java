/*
 * ButterKnife.bind finds this binder by its class name and calls the constructor with the fragment
 * and its inflated root view. The constructor fills the fragment's six TextView fields by id.
 * unbind nulls those fields again and can run only once per binder.
 */
package com.britetro.apxtv.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.apxtv.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
    private UserInfoFragment target;

    public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
        this.target = target;
        // Fails with an exception if the id is absent from the layout or the view is not a
        // TextView. The quoted field name is used only in that error message.
        target.mUserCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_text, "field 'mUserCode'", TextView.class);
        target.mExpireDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.expire_date, "field 'mExpireDate'", TextView.class);
        target.mCreateDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.create_date, "field 'mCreateDate'", TextView.class);
        target.mIsTrial = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.is_trial, "field 'mIsTrial'", TextView.class);
        target.mMacAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mac_address, "field 'mMacAddress'", TextView.class);
        target.mVersion = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        UserInfoFragment target = this.target;
        // A second unbind reaches this branch, because the first call cleared the stored target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the fields, so a repeat call throws instead of touching
            // the fragment again.
            this.target = null;
            target.mUserCode = null;
            target.mExpireDate = null;
            target.mCreateDate = null;
            target.mIsTrial = null;
            target.mMacAddress = null;
            target.mVersion = null;
        }
    }
}
