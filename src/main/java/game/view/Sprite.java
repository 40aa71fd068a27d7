/*
 * Scales a bitmap once at construction and then draws it at any position.
 */
package game.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A bitmap scaled to a width, keeping its proportions.
 */
public class Sprite {
	public Paint paint = new Paint();
	Bitmap bitmap;
	
	public Sprite(Bitmap source, float width){
		// Height keeps the source's aspect ratio, e.g. width 100 from a 200x50 source gives 25;
		// both sides are at least 1 pixel.
		int height = Math.max(1, Math.round(width * source.getHeight() / source.getWidth()));
		bitmap = Bitmap.createScaledBitmap(source, Math.max(1, (int) width), height, true);
	}
	
	public void draw(Canvas canvas, float x, float y){
		canvas.drawBitmap(bitmap, x, y, paint);
	}
	public int getWidth(){
		return bitmap.getWidth();
	}
	public int getHeight(){
		return bitmap.getHeight();
	}
}
