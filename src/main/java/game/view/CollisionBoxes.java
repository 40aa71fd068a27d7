/*
 * Tests rectangles for point containment and overlap, keeping the latest rectangles in fields so
 * drawBounds can outline them; each test overwrites them.
 */
package game.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class CollisionBoxes {
	RectF bounds = null;
	RectF otherBounds = null;
	public void drawBounds(Canvas canvas){
		Paint p = new Paint();
		p.setColor(Color.RED);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(5);
		if(bounds != null)
			canvas.drawRect(bounds, p);
		if(otherBounds != null)
			canvas.drawRect(otherBounds, p);
	}
	public boolean containsPoint(int aX, int aY, int aWidth, int aHeight, int point_X, int point_Y){
		bounds = new RectF(aX, aY, aX + aWidth, aY+aHeight);
		// Comparisons are strict, so edges miss: with aX=0 and aWidth=10, a point_X of 10 returns
		// false.
		return (point_X>aX && point_Y > aY && point_X < aX + aWidth  && point_Y < aY+aHeight);
	}
	public boolean intersects(int aX, int aY, int aWidth, int aHeight, int bX, int bY, int bWidth, int bHeight){
		bounds = new RectF(aX, aY, aX + aWidth, aY+aHeight);
		otherBounds = new RectF(bX,bY,bX + bWidth,bY + bHeight);
		// RectF.intersect shrinks bounds to the overlap when it returns true, so drawBounds then
		// outlines the overlap rather than the first box.
		return bounds.intersect(otherBounds);
	}
}
