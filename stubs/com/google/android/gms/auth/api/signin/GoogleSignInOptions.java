// Stand-in for Google Play services' GoogleSignInOptions, which no registry here serves.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /** The default options for games sign-in. */
    public static final GoogleSignInOptions q = new GoogleSignInOptions(null);

    final String serverClientId;

    private GoogleSignInOptions(String serverClientId) {
        this.serverClientId = serverClientId;
    }

    public static final class Builder {
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
        }

        /** Asks for the account's e-mail; every account here is named by its id alone. */
        public Builder b() {
            return this;
        }

        /** Asks for a server auth code for serverClientId. */
        public Builder d(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(serverClientId);
        }
    }
}
