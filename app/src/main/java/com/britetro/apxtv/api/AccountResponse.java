/*
 * The player API's account answer (the query without an action, and the server config query):
 * its user_info, as SplashCallback and ServerConfigCallback read it.
 */
package com.britetro.apxtv.api;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the fields by their SerializedName keys; a key missing from the answer leaves its
 * field null, so getUserInfo returns null when user_info is absent.
 */
public class AccountResponse {
    @SerializedName("user_info")
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Every value is held as a String, so a caller has to parse or compare values such as exp_date
     * or is_trial itself.
     */
    public static class UserInfo {
        @SerializedName("auth")
        private String auth;
        @SerializedName("status")
        private String status;
        @SerializedName("username")
        private String username;
        @SerializedName("password")
        private String password;
        @SerializedName("message")
        private String message;
        @SerializedName("exp_date")
        private String expDate;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("is_trial")
        private String isTrial;

        public String getAuth() {
            return auth;
        }

        public String getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public String getMessage() {
            return message;
        }

        public String getExpDate() {
            return expDate;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getIsTrial() {
            return isTrial;
        }
    }
}
