/*
 * Builds the sprites, text and buttons once in onCreate. start() then fills the inherited objects
 * list that GameActivity draws and updates, and it runs again on Restart. Each frame, update moves
 * and bounces the ball, breaks at most one brick, and calls endGame once the ball falls out.
 * onTouch steers the paddle during play and handles the buttons afterwards. bricks holds the same
 * brick objects as objects, so the two are always changed together, and gameOver gates both update
 * and onTouch.
 */
package com.lanrinor.brickbreaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import game.view.GameActivity;
import game.view.GameObject;
import game.view.ScoreStore;
import game.view.ScreenshotSharer;
import game.view.Sprite;
import game.view.TextObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The brick breaker. The paddle follows a touch, the ball bounces off the side and top walls and
 * the paddle, and a brick it hits is removed and scores, more when hit from the top. A cleared wall
 * is laid again. A lost ball ends the game: the best score is kept, and Restart, Share and
 * Leaderboard are shown.
 */
public class MainGame extends GameActivity {

	/**
	 * Twenty bricks per wall; COLUMNS also divides the screen width into brick cells.
	 */
	static final int ROWS = 4, COLUMNS = 5;
	static final int TOP_HIT_SCORE = 20, BOTTOM_HIT_SCORE = 10;

	int width, height;
	int score;
	boolean gameOver;
	ScoreStore scoreStore;
	Sprite brickSprite;
	GameObject paddle, ball;
	final List<GameObject> bricks = new ArrayList<GameObject>();
	TextObject scoreText, restartButton, shareButton;
	LockableButton leaderboardButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		width = getResources().getDisplayMetrics().widthPixels;
		height = getResources().getDisplayMetrics().heightPixels;
		scoreStore = new ScoreStore(this);
		Typeface tp = Typeface.createFromAsset(getAssets(), "Cloudy With a Chance of Love.ttf");

		// Each brick is its cell's width less 4dp, so with the 2dp offset in layBricks a 2dp gap
		// sits on each side; at width 1080 and density 3, cells are 216 px and bricks 204 px.
		brickSprite = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.brick),
				width / COLUMNS - dpToPx(4));
		paddle = new GameObject(new Sprite(BitmapFactory.decodeResource(getResources(),
				R.drawable.paddle_base), width / 4), 0, 0, this, false);
		ball = new GameObject(new Sprite(BitmapFactory.decodeResource(getResources(),
				R.drawable.ball), dpToPx(12)), 0, 0, this, false);
		scoreText = new TextObject("", 20, tp, Color.WHITE, dpToPx(8), dpToPx(8), this, false);

		// The three buttons' x positions are 2*radius apart, starting 3*radius left of the centre,
		// so buttons of this radius form a row centred across the screen.
		float radius = dpToPx(40);
		float buttonY = height / 2 - radius;
		restartButton = new TextObject("Restart", 16, tp, Color.WHITE, width / 2 - 3 * radius, buttonY,
				radius, Color.rgb(46, 125, 50), this, false);
		shareButton = new TextObject("Share", 16, tp, Color.WHITE, width / 2 - radius, buttonY,
				radius, Color.rgb(21, 101, 192), this, false);
		Paint badgePaint = new Paint();
		badgePaint.setColor(Color.YELLOW);
		badgePaint.setTextSize(dpToPx(16));
		leaderboardButton = new LockableButton("Best", 16, tp, Color.WHITE, width / 2 + radius, buttonY,
				radius, Color.rgb(106, 27, 154), this, false, badgePaint);
		start();
	}

	void start() {
		objects.clear();
		bricks.clear();
		score = 0;
		gameOver = false;
		scoreText.text = "Score: 0";
		paddle.posX = (width - paddle.getWidth()) / 2;
		paddle.posY = height - dpToPx(48);
		ball.posX = width / 2;
		ball.posY = paddle.posY - dpToPx(40);
		ball.velocityX = dpToPx(3);
		ball.velocityY = -dpToPx(3);
		objects.add(paddle);
		objects.add(ball);
		objects.add(scoreText);
		layBricks();
	}

	void layBricks() {
		int cell = width / COLUMNS;
		for (int row = 0; row < ROWS; row++) {
			for (int column = 0; column < COLUMNS; column++) {
				GameObject brick = new GameObject(brickSprite, column * cell + dpToPx(2),
						dpToPx(48) + row * (brickSprite.getHeight() + dpToPx(4)), this, false);
				bricks.add(brick);
				objects.add(brick);
			}
		}
	}

	@Override
	protected void update() {
		if (gameOver) {
			return;
		}
		ball.move();
		// Setting the sign with Math.abs rather than negating keeps a ball that is still beyond
		// the wall on the next frame from being flipped back out.
		if (ball.posX < 0) {
			ball.velocityX = Math.abs(ball.velocityX);
		} else if (ball.posX + ball.getWidth() > width) {
			ball.velocityX = -Math.abs(ball.velocityX);
		}
		if (ball.posY < 0) {
			ball.velocityY = Math.abs(ball.velocityY);
		}
		// Checking velocityY > 0 bounces only a falling ball, so a ball still overlapping the
		// paddle after its bounce is not turned down again.
		if (ball.velocityY > 0 && ball.collidesWith(paddle)) {
			ball.velocityY = -ball.velocityY;
		}
		for (GameObject brick : bricks) {
			if (ball.collidesWith(brick)) {
				// A ball on its way down meets the brick's top.
				score += ball.velocityY > 0 ? TOP_HIT_SCORE : BOTTOM_HIT_SCORE;
				scoreText.text = "Score: " + score;
				ball.velocityY = -ball.velocityY;
				// The break must follow the removal, because continuing the for-each after bricks
				// changed would throw ConcurrentModificationException; it also limits a frame to
				// one broken brick.
				bricks.remove(brick);
				objects.remove(brick);
				break;
			}
		}
		if (bricks.isEmpty()) {
			layBricks();
		}
		// There is no bottom wall; the round ends once the ball's top passes the screen height.
		if (ball.posY > height) {
			endGame();
		}
	}

	void endGame() {
		gameOver = true;
		// With true, a higher score replaces the stored one; the best is then read back under the
		// same key for the badge, and a positive badge unlocks the leaderboard button.
		scoreStore.saveIfBetter(score, "", true);
		leaderboardButton.setBadge(scoreStore.getScore(""));
		objects.add(restartButton);
		objects.add(shareButton);
		objects.add(leaderboardButton);
	}

	@Override
	protected boolean onTouch(MotionEvent event) {
		if (!gameOver) {
			paddle.posX = event.getX() - paddle.getWidth() / 2;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (restartButton.isTouched(event)) {
				start();
			} else if (shareButton.isTouched(event)) {
				Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
				view.draw(new Canvas(frame));
				new ScreenshotSharer().shareScreenshot(this, frame);
			} else if (leaderboardButton.isTouched(event)) {
				startActivity(new Intent(this, LeadboardActivity.class));
			}
		}
		// Returning true consumes the event so the view keeps receiving the rest of the gesture.
		return true;
	}

	@Override
	public void onBackPressed() {
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isShowFullScreenAd", false)) {
			startActivity(new Intent(this, AdActivity.class));
		} else {
			finish();
		}
	}
}
