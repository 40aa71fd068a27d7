/*
 * Creates one GoogleApiClient in onCreate. On every onStart it connects the client and at once
 * checks n() to pick which of the two abstract callbacks to run, so exactly one runs per start.
 * Subclasses reach the same client through getApiClient.
 */
package services.games;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Connects to the game services each time it is started, then calls onSignInSucceeded when the
 * client is connected and onSignInFailed when it is not.
 */
public abstract class GameServicesActivity extends Activity {

    private GoogleApiClient apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiClient = new GoogleApiClient(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        apiClient.connect();
        if (apiClient.n()) {
            onSignInSucceeded();
        } else {
            onSignInFailed();
        }
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public abstract void onSignInSucceeded();

    public abstract void onSignInFailed();
}
