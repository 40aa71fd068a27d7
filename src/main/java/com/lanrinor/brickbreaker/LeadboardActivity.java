/*
 * Signs the player in with Google Sign-In as soon as the screen is created, then hands the high
 * score saved in the "score_save" preferences, together with the high-score leaderboard id, to the
 * Games client and opens the Intent that client returns. Control runs from onCreate through the
 * sign-in screen to onActivityResult, which passes only RC_SIGN_IN results on to
 * handleSignInResult. A failed sign-in is only logged and the screen stays open.
 */
package com.lanrinor.brickbreaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import services.tasks.PendingTask;
import services.tasks.SuccessListener;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.Games;

public class LeadboardActivity extends Activity {

    private GoogleSignInClient signInClient;
    private static final int RC_SIGN_IN = 9002;

    private void handleSignInResult(PendingTask<GoogleSignInAccount> task) {
        try {
            // getResult throws ApiException when sign-in did not succeed, jumping to the catch
            // below, so nothing after this line runs for a failed sign-in.
            GoogleSignInAccount account = task.getResult(ApiException.class);

            SharedPreferences myPreference = this.getSharedPreferences("score_save", MODE_PRIVATE);
            // A player who has never saved a score sends 0.
            int highScore = myPreference.getInt("score", 0);
            Games.a(this, GoogleSignIn.getLastSignedInAccount(this))
                    .s(getString(R.string.leaderboard_high_scores), highScore);

            Games.a(this, GoogleSignIn.getLastSignedInAccount(this))
                    .r(getString(R.string.leaderboard_high_scores))
                    .addOnSuccessListener(new SuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            // The leaderboard opens with request code 9004, which onActivityResult
                            // only logs; finishing here means this screen does not remain beneath
                            // the leaderboard.
                            startActivityForResult(intent, 9004);
                            finish();
                        }
                    });
        } catch (ApiException e) {
            Log.w(getLocalClassName(), "signInResult:failed code=" + e.a());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sign-in request carries a result to process; any other code, such as 9004 from
        // the leaderboard, is just logged.
        if (requestCode == RC_SIGN_IN) {
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        } else {
            Log.w(getLocalClassName(), "requestCode = " + requestCode);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
        this.setContentView(R.layout.leaderboard);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.q)
                .b()
                .d(getString(R.string.server_client_id))
                .a();

        this.signInClient = GoogleSignIn.getClient(this, gso);

        // Sign-in starts unconditionally on every create, so each visit to this screen goes
        // through the sign-in flow.
        Intent signInIntent = signInClient.r();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
