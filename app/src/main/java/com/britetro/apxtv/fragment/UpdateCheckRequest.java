/*
 * The update check that UserSettingsFragment sends to the update address; the answer goes to
 * ResponseCallback, a failure to UpdateErrorListener.
 */
package com.britetro.apxtv.fragment;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.Map;

public class UpdateCheckRequest extends StringRequest {
    private final UserSettingsFragment fragment;

    UpdateCheckRequest(UserSettingsFragment fragment, int method, String url,
                       Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return versionParams(fragment.requireContext());
    }

    /** The form of an update check, also the splash screen's: the installed version. */
    public static Map<String, String> versionParams(Context context) {
        try {
            return Collections.singletonMap("version",
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return Collections.emptyMap();
        }
    }
}
