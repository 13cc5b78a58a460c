/*
 * Shows the stored account details: after inflating its layout and binding the six text views
 * through the generated binder, it fills them from shared preferences, the app's MAC address field
 * and a fixed version label.
 */
package com.britetro.apxtv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.britetro.apxtv.R;
import com.britetro.apxtv.utils.AppConfig;

public class UserInfoFragment extends Fragment {

    TextView mUserCode;
    TextView mExpireDate;
    TextView mCreateDate;
    TextView mIsTrial;
    TextView mMacAddress;
    TextView mVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_info, container, false);
        ButterKnife.bind(this, view);
        loadUserInfo();
        return view;
    }

    public void loadUserInfo() {

        // The key defaults to true when it was never saved, and this branch can only make the user
        // code visible; when the flag is false, the visibility set in the layout stays as it is.
        if (AppConfig.prefs.getBoolean("activation_type", true)) {
            mUserCode.setVisibility(View.VISIBLE);
        }
        // A key that is absent shows as empty text instead of failing.
        mUserCode.setText(AppConfig.prefs.getString("username", ""));
        mExpireDate.setText(AppConfig.prefs.getString("exp_date", ""));
        mCreateDate.setText(AppConfig.prefs.getString("created_at", ""));
        mIsTrial.setText(AppConfig.prefs.getString("is_trial", ""));
        mMacAddress.setText(AppConfig.macAddress);
        // The version shown is a literal and is not read from the installed package.
        mVersion.setText("3.1");

    }


}
