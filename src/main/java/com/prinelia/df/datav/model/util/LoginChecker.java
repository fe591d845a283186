package com.prinelia.df.datav.model.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.ui.activity.LoginActivity;

/**
 * Runs an action only for a logged-in user. Logged in means MyApplication holds the user (restored
 * from the saved login if needed); otherwise the callback's failure side runs and LoginActivity opens.
 */
public class LoginChecker {

    /**
     * Callers override the pair they need: onSuccess/onFailure, or onLoggedIn/onNotLoggedIn.
     */
    public abstract static class LoginCallback {
        public void onSuccess() {
        }

        public void onFailure() {
        }

        public void onLoggedIn() {
            onSuccess();
        }

        public void onNotLoggedIn() {
            onFailure();
        }
    }

    public static boolean isLoggedIn() {
        return MyApplication.getUserInfo() != null;
    }

    public static void checkLogin(Context context, LoginCallback callback) {
        if (isLoggedIn()) {
            if (callback != null) {
                callback.onLoggedIn();
            }
            return;
        }
        if (callback != null) {
            callback.onNotLoggedIn();
        }
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public static void check(Context context, LoginCallback callback) {
        checkLogin(context, callback);
    }
}
