/*
 * ButterKnife.bind creates this binder for the settings fragment. It fills the fragment's view
 * fields and attaches click listeners to the save, check-update and reset views. It keeps those
 * three views so that unbind can detach their listeners and null every bound field, once only.
 */
package com.britetro.apxtv.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.britetro.apxtv.R;

public class UserSettingsFragment_ViewBinding implements Unbinder {
    private UserSettingsFragment target;
    /**
     * These three views are kept only so that unbind can remove their click listeners.
     */
    private View saveView;
    private View checkUpdateView;
    private View resetView;

    public UserSettingsFragment_ViewBinding(final UserSettingsFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
        // appears only in the error message.
        target.mOldPassword = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.old_password, "field 'mOldPassword'", EditText.class);
        target.mPassword = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
        target.mConformPassword = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.conform_password, "field 'mConformPassword'", EditText.class);
        target.mLoading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mLoading'", ProgressBar.class);
        target.mRunOnStartCheckBox = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.run_on_start, "field 'mRunOnStartCheckBox'", CheckBox.class);
        // The save view is looked up once and used both as the fragment's Button field and as a
        // click target. The description names both the field and the savePassword method.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.save, "field 'mSaveButton' and method 'savePassword'");
        target.mSaveButton = butterknife.internal.Utils.castView(view, R.id.save, "field 'mSaveButton'", Button.class);
        this.saveView = view;
        // The listener is built with the binder and the fragment.
        view.setOnClickListener(new SaveButtonClickListener(this, target));
        // The check-update and reset views get listeners but no fragment fields. The variable view
        // is reused for each of them.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.check_update, "method 'checkUpdate'");
        this.checkUpdateView = view;
        view.setOnClickListener(new CheckUpdateClickListener(this, target));
        view = butterknife.internal.Utils.findRequiredView(source, R.id.reset, "method 'onResetAppClicked'");
        this.resetView = view;
        view.setOnClickListener(new ResetButtonClickListener(this, target));
    }

    @Override
    public void unbind() {
        UserSettingsFragment target = this.target;
        // Calling unbind a second time lands here, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any repeated call throw before it can touch the fragment
            // again.
            this.target = null;
            target.mOldPassword = null;
            target.mPassword = null;
            target.mConformPassword = null;
            target.mLoading = null;
            target.mRunOnStartCheckBox = null;
            target.mSaveButton = null;
            // Removing the listeners stops the views from holding the listener objects built with
            // the fragment.
            this.saveView.setOnClickListener(null);
            this.saveView = null;
            this.checkUpdateView.setOnClickListener(null);
            this.checkUpdateView = null;
            this.resetView.setOnClickListener(null);
            this.resetView = null;
        }
    }
}
