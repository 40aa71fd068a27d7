/*
 * Owns the objects list that subclasses fill and a View that paints it. A frame Runnable on the
 * main Handler calls update, invalidates the view and reposts itself every FRAME_MILLIS. Because
 * update, drawing and touches all run on the main thread, they never overlap.
 */
package game.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Hosts a game: one view draws its objects in layer order, and while the activity is resumed a
 * frame loop on the main Handler updates the game and redraws it. Touches go to onTouch. Game
 * coordinates are dp, so toScreenX/Y turn them into screen pixels.
 */
public abstract class GameActivity extends Activity {
	static final int FRAME_MILLIS = 16;
	
	public boolean showHitboxes = false;
	protected final List<GameObject> objects = new ArrayList<GameObject>();
	protected View view;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			update();
			view.invalidate();
			// The Runnable reposts itself, so it keeps running until onPause removes it; onResume
			// posts the first frame.
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new View(this) {
			@Override
			protected void onDraw(Canvas canvas) {
				canvas.drawColor(Color.BLACK);
				// List.sort is stable, so objects sharing a layer keep their insertion order, and
				// later ones are drawn on top.
				objects.sort(Comparator.comparingInt(o -> o.layer));
				for (GameObject object : objects) {
					object.draw(canvas);
				}
			}
			
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				return onTouch(event);
			}
		};
		setContentView(view);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		handler.post(frame);
	}
	
	@Override
	protected void onPause() {
		handler.removeCallbacks(frame);
		super.onPause();
	}
	
	/** Advances the game by one frame. */
	protected abstract void update();
	
	protected abstract boolean onTouch(MotionEvent event);
	
	public int dpToPx(int dp){
		// Rounds to the nearest pixel; for example, 3dp at density 2.625 gives 7.875, which
		// becomes 8.
		return Math.round(dp * getResources().getDisplayMetrics().density);
	}
	public int toScreenX(int x){
		return dpToPx(x);
	}
	public int toScreenY(int y){
		return dpToPx(y);
	}
}
