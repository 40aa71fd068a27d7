/*
 * A text button drawn by TextObject with an overlay in its corner: a lock icon while locked, an
 * unlock icon once unlocked, or a count below the button when it is unlocked with a nonzero badge.
 * setBadge with a positive count also unlocks it, and draw reads both fields on every call.
 */
package com.lanrinor.brickbreaker;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import game.view.GameActivity;
import game.view.Sprite;
import game.view.TextObject;

public class LockableButton extends TextObject{

	/**
	 * Starts true until setLocked or setBadge changes it.
	 */
	boolean locked = true;
	int badge = 0;
	
	Paint badgePaint; 
	GameActivity host2;
	Sprite lockIcon;
	Sprite unlockIcon;
	
	public LockableButton(String textToDraw, int sizeDP, Typeface tpin,
						  int color, float initx, float inity, float buttonRadius, int buttonColor, GameActivity host_in, boolean snap, Paint badgePaint) {
		super(textToDraw, sizeDP, tpin, color, initx, inity, buttonRadius, buttonColor, host_in, snap);
		this.badgePaint = badgePaint;
		host2 = host_in;
		
		// Both icons are sized to half the button radius.
		lockIcon = new Sprite(
				BitmapFactory.decodeResource(host_in.getResources(),
						R.drawable.lock),
				buttonRadius/2);
		
		unlockIcon = new Sprite(
				BitmapFactory.decodeResource(host_in.getResources(),
						R.drawable.unlock),
				buttonRadius/2);
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// With snapping on, the stored position is converted through the host's toScreenX and
		// toScreenY so the overlay lines up with the button.
		float posX = snapToGrid ? host2.toScreenX((int)this.posX) : this.posX;
		float posY = snapToGrid ? host2.toScreenY((int)this.posY) : this.posY;
		
		if(locked){
			// The icon's bottom-right corner sits on the button's bottom-right corner.
			lockIcon.draw(canvas, posX + this.width - lockIcon.getWidth(), posY + this.height - lockIcon.getHeight());
		}else{
			if(badge == 0){
				unlockIcon.draw(canvas, posX + this.width - unlockIcon.getWidth(), posY + this.height - unlockIcon.getHeight());
			}else{
				// The count is centred horizontally and its baseline sits one text size below the
				// button; a width of 100 and a text width of 20 put it at posX + 40.
				canvas.drawText(formatBadge(badge), posX + this.width/2 - badgePaint.measureText(formatBadge(badge)) * 0.5f,
						posY + this.height + badgePaint.getTextSize(), 
						badgePaint);
			}
		}
	}
	
	public String formatBadge(int badgeCount){
		return String.valueOf(badgeCount);
	}
	
	public void setLocked(boolean locked) {
		this.locked = locked;
	}
	
	public void setBadge(int badge) {
		this.badge = badge;
		// A badge of 0 or less leaves the lock state as it was.
		if(badge > 0){
			setLocked(false);
		}
	}
	
}
