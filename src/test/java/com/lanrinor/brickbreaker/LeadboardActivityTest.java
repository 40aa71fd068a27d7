/*
 * Drives LeadboardActivity through its sign-in. The activity must first ask for sign-in for a
 * result, and the answer decides what follows. With an account it submits the saved best score
 * with its leaderboard request and finishes; without one it stays open.
 */
package com.lanrinor.brickbreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LeadboardActivityTest {

    /** Opens the screen and answers its sign-in request with the given result. */
    private LeadboardActivity signIn(Intent answer) {
        LeadboardActivity activity = Robolectric.buildActivity(LeadboardActivity.class).setup().get();
        // The sign-in request must be the first activity started for a result.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.intent.getAction());
        // RESULT_OK is sent in both cases; only the answer's data differs, an account extra or
        // none at all.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        return activity;
    }

    @Test
    public void signedInSubmitsTheSavedScoreAndOpensTheLeaderboard() {
        Context context = RuntimeEnvironment.getApplication();
        // The score is stored where the game saves its best, so the activity can read it.
        context.getSharedPreferences("score_save", Context.MODE_PRIVATE).edit().putInt("score", 77).commit();

        LeadboardActivity activity = signIn(new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, "board-player"));

        ShadowActivity.IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Games.ACTION_SHOW_LEADERBOARD, board.intent.getAction());
        assertEquals(context.getString(R.string.leaderboard_high_scores),
                board.intent.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
        // The default of -1 makes a missing score extra fail visibly instead of matching.
        assertEquals(77, board.intent.getLongExtra(Games.EXTRA_SCORE, -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedSignInStaysOpen() {
        LeadboardActivity activity = signIn(null);

        // Without an account, no leaderboard request follows.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(activity.isFinishing());
    }
}
