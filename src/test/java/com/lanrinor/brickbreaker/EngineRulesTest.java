/*
 * Checks engine rules through a MainGame built fresh for each test, since JUnit makes a new
 * instance per test method. The rules covered are how move applies velocity and acceleration, that
 * shared edges are not overlaps, button hit tests, the badge lock and the lower-is-better score
 * rule.
 */
package com.lanrinor.brickbreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import game.view.CollisionBoxes;
import game.view.GameObject;
import game.view.ScoreStore;
import game.view.TextObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class EngineRulesTest {

    private final MainGame game = Robolectric.buildActivity(MainGame.class).setup().get();

    @Test
    public void moveAppliesAccelerationAFrameLater() {
        GameObject object = new GameObject(game.brickSprite, 0, 0, game, false);
        object.velocityX = 2;
        object.accelerationX = 1;
        // move adds the velocity first and the acceleration after: posX becomes 0+2 = 2 while
        // velocity becomes 3, then 2+3 = 5.
        object.move();
        assertEquals(2, object.posX, 0);
        object.move();
        assertEquals(5, object.posX, 0);
    }

    @Test
    public void objectsThatOnlyShareAnEdgeDoNotCollide() {
        int width = game.brickSprite.getWidth();
        GameObject a = new GameObject(game.brickSprite, 0, 0, game, false);

        // A second brick starting exactly at the first one's width only shares an edge; one pixel
        // further left, they overlap.
        assertFalse(a.collidesWith(new GameObject(game.brickSprite, width, 0, game, false)));
        assertTrue(a.collidesWith(new GameObject(game.brickSprite, width - 1, 0, game, false)));
    }

    @Test
    public void hitTestsCountEdgesAsOutside() {
        CollisionBoxes boxes = new CollisionBoxes();
        // The box runs from 0 to 10; x = 10 lies on its far edge and counts as outside, while x =
        // 9 is inside.
        assertFalse(boxes.containsPoint(0, 0, 10, 10, 10, 5));
        assertTrue(boxes.containsPoint(0, 0, 10, 10, 9, 5));

        float x = game.restartButton.posX, y = game.restartButton.posY;
        // A touch at the button's exact posX misses; one pixel inside it hits.
        assertFalse(game.restartButton.isTouched(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y + 40, 0)));
        assertTrue(game.restartButton.isTouched(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + 1, y + 40, 0)));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void aSnappedButtonIsDrawnWhereItIsTouched() {
        // At xhdpi, the circle centre recorded from drawing must also be a point where a touch
        // hits the button.
        TextObject button = new TextObject("Go", 16, null, Color.WHITE, 50, 50, 20, Color.RED, game, true);
        final float[] centre = new float[2];
        button.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                centre[0] = cx;
                centre[1] = cy;
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
            }
        });
        assertTrue(button.isTouched(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, centre[0], centre[1], 0)));
    }

    @Test
    public void onlyAPositiveBadgeUnlocks() {
        game.leaderboardButton.setBadge(0);
        assertTrue(game.leaderboardButton.locked);
        game.leaderboardButton.setBadge(-5);
        assertTrue(game.leaderboardButton.locked);
        game.leaderboardButton.setBadge(3);
        assertFalse(game.leaderboardButton.locked);
    }

    @Test
    public void lowerIsBetterSavesOverAnEmptyOrWorseScore() {
        ScoreStore store = new ScoreStore(game);
        // Passing false keeps the lower score: 30 fills the empty slot, 40 is rejected, and 20
        // replaces it.
        store.saveIfBetter(30, "time", false);
        assertEquals(30, store.getScore("time"));
        store.saveIfBetter(40, "time", false);
        assertEquals(30, store.getScore("time"));
        store.saveIfBetter(20, "time", false);
        assertEquals(20, store.getScore("time"));
    }
}
