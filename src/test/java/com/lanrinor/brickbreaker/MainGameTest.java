/*
 * Runs MainGame frame by frame by setting the ball's position and velocity and calling update
 * directly. Buttons are tapped through the decor view so touches take the same path as on a
 * device.
 */
package com.lanrinor.brickbreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import game.view.GameObject;
import game.view.TextObject;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainGameTest {

    private MainGame game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(MainGame.class).setup().get();
    }

    /** Puts the ball just beside brick, moving straight at it, and runs one frame. */
    private int hit(GameObject brick, boolean fromTop) {
        int before = game.score;
        // Zero horizontal speed and a 4 px inset keep the ball over the brick and away from the
        // side walls.
        game.ball.posX = brick.posX + 4;
        game.ball.velocityX = 0;
        game.ball.velocityY = fromTop ? 3 : -3;
        // The ball starts 1 px from the brick and moves 3 px, so after one move it overlaps by 2
        // px. For example, brick top 144 and ball height 36 put the ball at 107, then 110, with
        // its bottom at 146.
        game.ball.posY = fromTop ? brick.posY - game.ball.getHeight() - 1 : brick.posY + brick.getHeight() + 1;
        game.update();
        assertFalse(game.bricks.contains(brick));
        return game.score - before;
    }

    private void loseBall(int score) {
        game.score = score;
        // Starting at the screen height and falling 3 px puts posY past height after one move,
        // which ends the round.
        game.ball.posY = game.height;
        game.ball.velocityY = 3;
        game.update();
        assertTrue(game.gameOver);
    }

    private void tap(TextObject button) {
        // Down then up at the button's centre, because after game over only ACTION_UP triggers a
        // button.
        float x = button.posX + button.getWidth() / 2, y = button.posY + button.getHeight() / 2;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            game.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    @Test
    public void brokenBrickScoresMoreFromTheTop() {
        // The first brick sits in the top row's first cell and the last in the bottom row's last
        // cell, so each is approached from a side with no brick in the way.
        int fromTop = hit(game.bricks.get(0), true);
        int fromBelow = hit(game.bricks.get(game.bricks.size() - 1), false);

        assertTrue(fromBelow > 0);
        assertTrue(fromTop > fromBelow);
        assertEquals("Score: " + game.score, game.scoreText.text);
    }

    @Test
    public void lostBallKeepsOnlyABetterScore() {
        loseBall(120);
        // Restarting between the rounds checks that a lower second score leaves the stored 120 in
        // place.
        tap(game.restartButton);
        assertFalse(game.gameOver);
        loseBall(30);

        assertEquals(120, game.getSharedPreferences("score_save", Context.MODE_PRIVATE).getInt("score", 0));
        assertFalse(game.leaderboardButton.locked);
    }

    @Test
    public void gameOverSharesTheFrameAndOpensTheLeaderboard() {
        loseBall(10);

        tap(game.shareButton);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.example.brickbreaker.provider/images/screenshot.jpg", uri.toString());
        assertTrue(new File(game.getFilesDir(), "images/screenshot.jpg").length() > 0);

        tap(game.leaderboardButton);
        assertEquals(LeadboardActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsTheAdOnlyWhileItIsOn() {
        // The preference is committed synchronously, so onBackPressed reads the new value.
        PreferenceManager.getDefaultSharedPreferences(game).edit().putBoolean("isShowFullScreenAd", true).commit();
        game.onBackPressed();
        assertEquals(AdActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertFalse(game.isFinishing());

        PreferenceManager.getDefaultSharedPreferences(game).edit().putBoolean("isShowFullScreenAd", false).commit();
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }
}
