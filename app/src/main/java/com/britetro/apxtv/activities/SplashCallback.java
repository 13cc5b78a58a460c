/*
 * Handles the account response of a login request for SplashScreen. A missing body shows a
 * message. An unauthenticated reply or a non-active status writes a message into the screen's text
 * view and calls onLoginFailed. An active account is copied field by field into the shared
 * preferences editor before onLoginSucceeded runs. A failed request is logged and shows the
 * no-answer message.
 */
package com.britetro.apxtv.activities;

import android.util.Log;

import com.britetro.apxtv.R;
import com.britetro.apxtv.api.AccountResponse;
import com.britetro.apxtv.utils.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SplashCallback implements Callback<AccountResponse> {
    private final SplashScreen screen;

    SplashCallback(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFailure(Call<AccountResponse> call, Throwable t) {
        Log.e("error", String.valueOf(t.getLocalizedMessage()));
        screen.showMessage(screen.getString(R.string.no_response));
    }

    @Override
    public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
        if (response.body() == null) {
            screen.showMessage(screen.getString(R.string.no_response));
            return;
        }
        String result = response.body().getUserInfo().getAuth();
        // Only the exact string "1" counts as authenticated; any other value takes the else
        // branch.
        if (result.equals("1")) {
            String status = response.body().getUserInfo().getStatus();
            // A status other than these four cases matches nothing, so neither onLoginSucceeded
            // nor onLoginFailed is called.
            switch (status) {
                case "Active":
                    AppConfig.editor.putString("status", response.body().getUserInfo().getStatus());
                    AppConfig.editor.putString("username", response.body().getUserInfo().getUsername());
                    AppConfig.editor.putString("password", response.body().getUserInfo().getPassword());
                    AppConfig.editor.putString("message", response.body().getUserInfo().getMessage());
                    // An empty expiry date is stored as "Forever" and exp_date_long is not
                    // written. Otherwise the date is stored twice: once passed through formatDate
                    // with the "yyyy/MM/dd" pattern, and once as received.
                    if (response.body().getUserInfo().getExpDate().equals("")) {
                        AppConfig.editor.putString("exp_date", "Forever");
                    } else {
                        AppConfig.editor.putString("exp_date", SplashScreen.formatDate(response.body().getUserInfo().getExpDate(), "yyyy/MM/dd"));
                        AppConfig.editor.putString("exp_date_long", response.body().getUserInfo().getExpDate());
                    }
                    AppConfig.editor.putString("created_at", SplashScreen.formatDate(response.body().getUserInfo().getCreatedAt(), "yyyy/MM/dd"));
                    AppConfig.editor.putString("created_at_long", response.body().getUserInfo().getCreatedAt());
                    // Only "0" maps to "no"; every other value, including an unexpected one, is
                    // stored as "yes".
                    if (response.body().getUserInfo().getIsTrial().equals("0")) {
                        AppConfig.editor.putString("is_trial", "no");
                    } else {
                        AppConfig.editor.putString("is_trial", "yes");
                    }
                    // The commit comes before onLoginSucceeded, so the stored values are already
                    // written when that method runs.
                    AppConfig.editor.commit();
                    screen.onLoginSucceeded();
                    break;
                case "Expired":
                    screen.messageTxtView.setText(screen.getResources().getString(R.string.account_expired));
                    screen.onLoginFailed();
                    break;
                case "Disabled":
                    screen.messageTxtView.setText(screen.getResources().getString(R.string.account_disabled));
                    screen.onLoginFailed();
                    break;
                case "Banned":
                    screen.messageTxtView.setText(screen.getResources().getString(R.string.account_banned));
                    screen.onLoginFailed();
                    break;
            }
        } else {
            screen.messageTxtView.setText(screen.getResources().getString(R.string.account_auth_failed));
            screen.onLoginFailed();
        }
    }
}
