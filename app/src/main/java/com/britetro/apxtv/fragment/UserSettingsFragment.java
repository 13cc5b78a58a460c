/*
 * Settings screen for changing the app's local password, switching the run-on-start flag, checking
 * for updates and starting a reset. The generated binder fills the view fields and wires the save,
 * check-update and reset buttons. The password and the flag are kept in AppConfig's shared
 * preferences under user_password and runOnStartUp. An update check posts a Volley request whose
 * callback objects are given this fragment, and downloadUpdate passes a URL to UpdateDownloader
 * while showing a spinner for a fixed time.
 */
package com.britetro.apxtv.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.britetro.apxtv.R;
import com.britetro.apxtv.utils.AppConfig;
import com.britetro.apxtv.utils.UpdateDownloader;

import net.idik.lib.cipher.so.CipherClient;

public class UserSettingsFragment extends Fragment {


    EditText mOldPassword;
    EditText mPassword;
    EditText mConformPassword;
    ProgressBar mLoading;
    CheckBox mRunOnStartCheckBox;
    Button mSaveButton;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment. Here
     * it is used only to delay hiding the spinner.
     */
    private Handler handler = new Handler(); // Initialize Handler


    /**
     * Static entry point that lets other classes in the package start a download on a given
     * fragment, since downloadUpdate is private.
     */
    static void startUpdateDownload(UserSettingsFragment fragment, String url) {
        fragment.downloadUpdate(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_settings, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        // Focus alone, not a tap, opens the soft keyboard for each of the three password fields.
        mOldPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showKeyboard(mOldPassword);
            }
        });

        mConformPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showKeyboard(mConformPassword);
            }
        });

        mPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showKeyboard(mPassword);
            }
        });

        // When the flag was never saved, it defaults to true, so a fresh install shows the box
        // checked.
        if(AppConfig.prefs.getBoolean("runOnStartUp", true)){
            mRunOnStartCheckBox.setChecked(true);
        }else {
            mRunOnStartCheckBox.setChecked(false);

        }

        // The checkbox state is read after the click has toggled it, and commit writes it
        // synchronously. The stored flag therefore matches the box as soon as the click returns.
        mRunOnStartCheckBox.setOnClickListener(view -> {
            if (mRunOnStartCheckBox.isChecked()) {
                AppConfig.editor.putBoolean("runOnStartUp", true).commit();
            } else {
                AppConfig.editor.putBoolean("runOnStartUp", false).commit();
            }
        });
        // Initial focus goes to the save button instead of a password field, whose focus listener
        // would raise the keyboard.
        mSaveButton.requestFocus();
    }



    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    private void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }



    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    public void checkUpdate () {
        // Each call builds a new request queue and POSTs to the URL returned by
        // CipherClient.url2(). The request, response and error objects all receive this fragment.
        String url = CipherClient.url2();
        Volley.newRequestQueue(getActivity()).add(new UpdateCheckRequest(this,
                Request.Method.POST, url, new ResponseCallback(this), new UpdateErrorListener(this)));
    }

    /**
     * Builds the dialog from a custom layout and fills its title, message and button text from
     * string resources. The confirm listener is given both this fragment and the created dialog;
     * cancel only dismisses.
     */
    public void showResetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.reset_app_dialog, null);
        Button mResetButton = dialogView.findViewById(R.id.reset_button);
        Button mCancelButton = dialogView.findViewById(R.id.cancel);
        TextView mTitle = dialogView.findViewById(R.id.exit_dialog_title);
        TextView mMsg = dialogView.findViewById(R.id.msg);

        mResetButton.setText(getResources().getString(R.string.reset));
        mMsg.setText(getResources().getString(R.string.reset_msg));
        mTitle.setText(getResources().getString(R.string.reset_title));

        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        mResetButton.setOnClickListener(new ResetConfirmClickListener(this, alertDialog));

        mCancelButton.setOnClickListener(view -> {
            alertDialog.dismiss();
        });

    }

    /**
     * An empty stored value means no password has been set, so the reset dialog opens directly.
     * Otherwise the password dialog is shown first.
     */
    public void onResetAppClicked() {
        String password = AppConfig.prefs.getString("user_password", "");

        if (password.isEmpty()) {
            showResetDialog();
        } else {
            showPasswordDialog();
        }
    }

    private void showPasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.password_dialog, null);
        EditText mPassword = dialogView.findViewById(R.id.password);
        Button mConfirmButton = dialogView.findViewById(R.id.ok);

        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The listener receives the dialog's own password field, not the fragment's mPassword
        // field, which this local name shadows.
        mConfirmButton.setOnClickListener(new PasswordDialogClickListener(this, mPassword, alertDialog));
    }


    /**
     * Checks run in order and only the first failure is shown. The old password must equal the
     * stored one; with none stored, that means the old field must be left empty. A new password of
     * "abcd" fails the length check, and "abcde" passes. The new password and its confirmation
     * must match exactly.
     */
    public void savePassword() {
        String old_password = mOldPassword.getText().toString();
        String password = mPassword.getText().toString();
        String conform_password = mConformPassword.getText().toString();
        String stored_password = AppConfig.prefs.getString("user_password", "");

        if (!stored_password.equals(old_password)) {
            showToast(getString(R.string.old_password_error));
        } else if (password.isEmpty() || conform_password.isEmpty()) {
            showToast(getString(R.string.fill_all_fields));
        } else if (password.length() < 5 || conform_password.length() < 5) {
            showToast(getString(R.string.password_length_error));
        } else if (!password.equals(conform_password)) {
            showToast(getString(R.string.password_match_error));
        } else {
            showToast(getString(R.string.saved));
            mOldPassword.setText("");
            mPassword.setText("");
            mConformPassword.setText("");
            // putString only stages the value, and the following commit writes it synchronously.
            AppConfig.editor.putString("user_password", password);
            AppConfig.editor.commit();
        }
    }
    /**
     * Shows the spinner, hands the URL to UpdateDownloader, and hides the spinner after 10000 ms.
     * The timer does not wait for the download to finish.
     */
    private void downloadUpdate(String url) {
        showLoading();

        UpdateDownloader downloader = new UpdateDownloader(getActivity());
        downloader.downloadApk(url);

        handler.postDelayed(this::hideLoading, 10000); // Hide loading after 10 seconds


    }




}
