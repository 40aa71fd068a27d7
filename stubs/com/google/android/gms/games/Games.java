// Stand-in for Google Play Games services, which no registry here serves: leaderboards keep each
// player's best submitted score, and a leaderboard's Intent carries its id and that score.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

import services.tasks.PendingTask;

public final class Games {
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";
    public static final String EXTRA_SCORE = "score";

    /** Leaderboards reached through a connected GoogleApiClient. */
    public static final Leaderboards h = new Leaderboards();

    private static final Map<String, Long> bestScores = new HashMap<>();

    private Games() {
    }

    /** The leaderboards of a signed-in player. */
    public static LeaderboardsClient a(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient(account);
    }

    private static String key(GoogleSignInAccount account, String leaderboardId) {
        return account.getId() + "/" + leaderboardId;
    }

    public static final class Leaderboards {
        /** Submits a score for the client's player. */
        public void a(GoogleApiClient client, String leaderboardId, long score) {
            new LeaderboardsClient(client.getAccount()).s(leaderboardId, score);
        }
    }

    public static final class LeaderboardsClient {
        private final GoogleSignInAccount account;

        LeaderboardsClient(GoogleSignInAccount account) {
            this.account = account;
        }

        /** Submits a score. */
        public void s(String leaderboardId, long score) {
            // Keeps the higher score in memory only, whereas Play Games stores scores on its
            // servers and also has leaderboards where a lower score ranks better.
            bestScores.merge(key(account, leaderboardId), score, Math::max);
        }

        /** The leaderboard screen's Intent. */
        public PendingTask<Intent> r(String leaderboardId) {
            long best = bestScores.getOrDefault(key(account, leaderboardId), 0L);
            return new PendingTask<>(new Intent(ACTION_SHOW_LEADERBOARD)
                    .putExtra(EXTRA_LEADERBOARD_ID, leaderboardId)
                    .putExtra(EXTRA_SCORE, best), null);
        }
    }
}
