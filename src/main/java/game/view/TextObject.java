/*
 * Extends the game object into a text label, a circular text button or a plain sprite, selected by
 * mode: the text constructors set 0 and 3, and the sprite constructor sets 1. draw, getWidth and
 * getHeight branch on mode. The sizes they report feed isTouched, which hit-tests touches through
 * the shared hitbox in the same screen or raw coordinates that draw uses.
 */
package game.view;

import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class TextObject extends GameObject {
	
	public Paint paint = new Paint();
	public Paint backgroundPaint = new Paint();
	public String text;
	public float width,height;
	public int mode;
	
	public TextObject(Sprite s,float x,float y,GameActivity c, boolean snap){
		super(s,x,y,c, snap);
		mode = 1;
	}
	
	public TextObject(String text, int sizeDP, Typeface tf, int color, float x, float y, float buttonRadius, int buttonColor, GameActivity context,boolean snap) {
		super(null,x,y,context, snap);	mode = 3;
		paint = new Paint(); paint.setTextSize(context.dpToPx(sizeDP));	paint.setAntiAlias(true);	paint.setColor(color);	paint.setTypeface(tf);
		backgroundPaint.setColor(buttonColor); backgroundPaint.setAntiAlias(true);
		this.text = text;
		// Both dimensions come from the radius, so the size getters report the circle's bounding
		// square: a radius of 40 gives 80 by 80.
		width = 2 * buttonRadius; height = 2 * buttonRadius;
	}
	
	public TextObject(String text, int sizeDP, Typeface tf, int color, float x, float y, GameActivity context,boolean snap) {
		super(null, x, y, context, snap);
		mode = 0;
		paint = new Paint();
		paint.setTextSize(context.dpToPx(sizeDP));
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setTypeface(tf);
		this.text = text;
	}
	@Override
	public void draw(Canvas canvas){
		// These locals shadow the fields, so every branch draws at the converted screen position.
		float posX = snapToGrid ? host.toScreenX((int)this.posX) : this.posX;
		float posY = snapToGrid ? host.toScreenY((int)this.posY) : this.posY;
		if(mode == 2){
			Rect temp = new Rect();
			paint.getTextBounds(text, 0, text.length(), temp);
			canvas.drawRect(posX, posY, posX + width, posY + height, backgroundPaint);
			canvas.drawText(text, posX + getWidth()/2 - temp.width()/2, posY + getHeight()/2, paint);
		}else
		if(mode == 3){
			Rect temp = new Rect();
			paint.getTextBounds(text, 0, text.length(), temp);
			canvas.drawCircle(posX + width / 2.0f, posY + height/2.0f, width/2.0f, backgroundPaint);
			// Centres the text in the circle: with an 80-pixel square and 30-by-20 text bounds, x
			// is posX+25 and the baseline is posY+50.
			canvas.drawText(text, posX + getWidth()/2 - temp.width()/2, posY + getHeight()/2 + temp.height()/2, paint);
		}
		else if(mode == 1){
			super.draw(canvas);
		}else{
			// Text is drawn from its baseline, so adding the measured height places the top of the
			// text near posY.
			canvas.drawText(text, posX, posY + getHeight(), paint);
		}
		if(host.showHitboxes){
			hitbox.drawBounds(canvas);
		}
	}
	@Override
	public int getHeight(){
		if(mode == 1){
			return super.getHeight();
		}else{
			// Without an explicit size the text is measured on each call, so changing text changes
			// the reported size.
			if(height == 0 || width == 0){
				Rect temp = new Rect();
				paint.getTextBounds(text, 0, text.length(), temp); 
				return temp.height();
			}else
				return (int) height;
		}
	}
	@Override
	public int getWidth(){
		if(mode == 1){
			return super.getWidth();
		}else{
			if(height == 0 || width == 0){
				Rect temp = new Rect();
				paint.getTextBounds(text, 0, text.length(), temp); 
				return temp.width();
			}else
				return (int) width;
		}
	}
	
	public void applyColorFilter(int color){
		// A multiplier of 1 zeroes red and green and scales blue to 1/255, so drawn pixels take
		// almost exactly the given colour.
		LightingColorFilter c = new LightingColorFilter(1,color);
		if(mode == 1)
			sprite.paint.setColorFilter(c);
		else
			paint.setColorFilter(c);
	}
	
	public void clearColorFilter(){
		if(mode == 1)
			sprite.paint.setColorFilter(null);
		else
			paint.setColorFilter(null);
	}
	
	public boolean isTouched(MotionEvent event){
		if(snapToGrid){
			return hitbox.containsPoint(host.toScreenX((int)posX), host.toScreenY((int)posY), getWidth(), getHeight(), (int)event.getX(), (int)event.getY());
		}
		else{
			return hitbox.containsPoint((int)posX, (int)posY, getWidth(), getHeight(), (int)event.getX(), (int)event.getY());
		}
	}
	
}
