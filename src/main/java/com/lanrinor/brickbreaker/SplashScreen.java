/*
 * Shows a splash screen with an animated image, startup music and a rotating tip line, then opens
 * MainGame after a delay. Whichever of the two overridden sign-in callbacks runs, proceed() is
 * reached, so the game starts whether or not sign-in worked; on success, the saved high score is
 * first passed to the Games client when apiClient.n() returns true. onCreate also resets two flags
 * in default preferences on every launch.
 */
package com.lanrinor.brickbreaker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import services.games.GameServicesActivity;

import java.util.Random;

public class SplashScreen extends GameServicesActivity {
	
	protected int delayMillis = 1500;
	MediaPlayer music;
	TextView titleView;
	CountDownTimer tipTimer;
	
	private boolean pendingNavigation = false;

	private void startMainGame() {
		// A Handler made this way is bound to the looper of the calling thread, so the launch runs
		// there after delayMillis; finishing the splash afterwards keeps back from returning to
		// it.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent();
				intent.setClass(SplashScreen.this, MainGame.class);
				startActivity(intent);

				finish();
			}

		}, delayMillis);
	}

	private void proceed() {
		startMainGame();
	}

	@Override
	public void onSignInSucceeded() {
		GoogleApiClient apiClient = getApiClient();
		if (apiClient.n()) {
			SharedPreferences prefs = getSharedPreferences("score_save",
					MODE_PRIVATE);
			int highScore = prefs.getInt("score", 0);
			Games.h.a(apiClient, getResources().getString(R.string.leaderboard_high_scores), highScore);
		}
		proceed();
	}

	@Override
	public void onSignInFailed() {
		proceed();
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

		this.setContentView(R.layout.splash);

		final Typeface tp = Typeface.createFromAsset(getAssets(),
				"Cloudy With a Chance of Love.ttf");

		ImageView splashImage = findViewById(R.id.SplashImageView);

		final int[] idList = { R.drawable.goldfishanimation};
		Random RandomNumGen = new Random();
		// nextInt(1) always returns 0, so the single entry is always chosen; adding entries widens
		// the choice only if the bound is raised to match.
		splashImage.setBackgroundResource(idList[RandomNumGen.nextInt(1)]);

		AnimationDrawable splashAnim = (AnimationDrawable) splashImage
				.getBackground();
		splashAnim.start();

		String[] myTexts = { "The collision from top will be given more score!", "Good luck!",
                "Control the paddle_base wisely!" };
		titleView = findViewById(R.id.SplashTitle);
		titleView.setText("What's up?");
		titleView.setTypeface(tp);
		titleView.setTextSize(18);
		titleView.setTextColor(this.getResources().getColor(R.color.titlecolor));

		// Ticks about every 3 s show the next tip, cycling through myTexts by i % 3; after 12 s
		// onFinish resets i and restarts, so the tips loop until onDestroy cancels the timer.
		tipTimer = new CountDownTimer(12000, 3000) {
			int i = 0;

			public void onFinish() {
				i = 0;
				start();
			}

			public void onTick(long arg0) {
				titleView.setText(myTexts[i % myTexts.length]);
				i++;
			}
		}.start();

		final int[] musicList = { R.raw.startup1};

		Random r = new Random();
		// As with the image, nextInt(1) is always 0.
		int num = r.nextInt(1);

		music = MediaPlayer.create(getApplicationContext(), musicList[num]);
		music.setLooping(false);
		music.seekTo(0);

		music.setVolume(0.5f, 0.5f);
		music.start();

		SharedPreferences myPreference = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = myPreference.edit();
		// These are written on every launch, so each session starts with these two flags set to
		// false and true; commit() writes synchronously before the method returns.
		editor.putBoolean("isRatingFiveStar", false);
		editor.putBoolean("isShowFullScreenAd", true);
		editor.commit();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning false without calling super skips the Activity's default back handling, so
			// back does nothing while the splash is up.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		if (music.isPlaying()) {
			music.stop();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Cancelling first stops further ticks from writing to titleView after the screen is gone;
		// release frees the player, which must not be used afterwards.
		tipTimer.cancel();
		music.release();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		runOnUiThread(new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
					flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
					flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
					flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
					flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
					flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
					getWindow().getDecorView().setSystemUiVisibility(flags);
				}
			}
		});
		
		// startMainGame is scheduled here only when pendingNavigation is true.
		if (pendingNavigation) {
			startMainGame();
		}
		super.onResume();
	}
}
