/*
 * Tests SplashScreen under Robolectric. After 1.5 s of looper time it must start MainGame and
 * finish whether or not an account is signed in. It must also submit the saved best score when an
 * account is signed in, and stop cycling tips once destroyed.
 */
package com.lanrinor.brickbreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void registerJingle() {
        // Registered before each test so the shadow media player accepts the startup jingle's
        // resource as a data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + context.getPackageName() + "/" + R.raw.startup1), new ShadowMediaPlayer.MediaInfo());
    }

    private SplashScreen splashOpensMainGame() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Advancing the main looper's clock by 1500 ms runs the splash's delayed step.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(MainGame.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void withoutAccountMovesOnToTheGame() {
        // A sign-in answered with no account leaves nobody signed in.
        GoogleSignIn.getSignedInAccountFromIntent(null);
        splashOpensMainGame();
    }

    @Test
    public void leftSplashStopsCyclingTips() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        // The tip text is captured after destroy; if a cycling callback were still posted, 3 s of
        // looper time would change it.
        controller.pause().stop().destroy();
        CharSequence tip = controller.get().titleView.getText();
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(tip, controller.get().titleView.getText());
    }

    @Test
    public void withAccountSubmitsTheSavedBestScore() {
        // Answering a sign-in with an account signs that account in before the splash starts.
        GoogleSignIn.getSignedInAccountFromIntent(
                new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, "splash-player"));
        context.getSharedPreferences("score_save", Context.MODE_PRIVATE).edit().putInt("score", 42).commit();

        SplashScreen splash = splashOpensMainGame();

        // The score read back from the intent obtained for the leaderboard id shows that the
        // splash submitted the saved 42.
        Intent board = Games.a(splash, GoogleSignIn.getLastSignedInAccount(splash))
                .r(context.getString(R.string.leaderboard_high_scores)).getResult(RuntimeException.class);
        assertEquals(42, board.getLongExtra(Games.EXTRA_SCORE, -1));
    }
}
