// Stand-in for Google Play services' GoogleSignIn, which no registry here serves. The sign-in
// screen belongs to the absent services app; its answer is the result Intent: one whose EXTRA_ACCOUNT
// names an account signs that account in, and no answer, or one naming none, signs nobody in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;

import services.tasks.PendingTask;

public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ACCOUNT = "account";
    /** Status code of a sign-in that the player did not finish. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /**
     * Ignores context and returns only what the last getSignedInAccountFromIntent call kept in
     * memory, unlike Play services, which keeps a sign-in across app restarts.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedIn;
    }

    public static PendingTask<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        lastSignedIn = id == null ? null : new GoogleSignInAccount(id);
        if (lastSignedIn == null) {
            return new PendingTask<>(null, new ApiException(SIGN_IN_CANCELLED));
        }
        return new PendingTask<>(lastSignedIn, null);
    }
}
