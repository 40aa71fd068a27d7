// Stand-in for Google Play services' GoogleApiClient, which no registry here serves: it connects
// only while an account is signed in, and then acts for that account.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class GoogleApiClient {
    private final Context context;
    private GoogleSignInAccount account;

    public GoogleApiClient(Context context) {
        this.context = context;
    }

    /**
     * Connects at once here, unlike the library's connect, which finishes asynchronously and
     * reports through callbacks.
     */
    public void connect() {
        account = GoogleSignIn.getLastSignedInAccount(context);
    }

    /** Whether it is connected. */
    public boolean n() {
        return account != null;
    }

    public GoogleSignInAccount getAccount() {
        return account;
    }
}
