/*
 * Holds a sprite with position, velocity and acceleration, and advances its motion on each call to
 * move. It draws and collision-tests the sprite either in grid units converted through the host's
 * toScreenX/toScreenY or directly in pixels, as chosen by snapToGrid. Collision tests store their
 * rectangles in hitbox, which draw outlines when the host's showHitboxes is set.
 */
package game.view;

import android.graphics.Canvas;

public class GameObject {
	public float posX,posY;
	public Sprite sprite;
	GameActivity host;
	public float velocityX = 0, velocityY = 0;
	public float accelerationX = 0,accelerationY = 0;
	CollisionBoxes hitbox = new CollisionBoxes();
	protected boolean snapToGrid = true;
	public int layer = 0;
	
	public GameObject(Sprite s,float x,float y,GameActivity c, boolean snap){
		sprite = s;
		host = c;
		posX = x;
		posY = y;
		snapToGrid = snap;
	}
	
	public GameObject(Sprite s, float x, float y, GameActivity c, boolean snap, int layer) {
		this.sprite = s;
		this.host = c;
		this.posX = x;
		this.posY = y;
		this.snapToGrid = snap;
		this.layer = layer;
	}
	public boolean collidesWith(GameObject other) {
		if(snapToGrid)
			return hitbox.intersects(host.toScreenX((int)posX), host.toScreenY((int)posY), sprite.getWidth(), sprite.getHeight(), host.toScreenX((int)other.posX), host.toScreenY((int)other.posY), other.sprite.getWidth(), other.sprite.getHeight());
		else
			return hitbox.intersects((int)posX, (int)posY, sprite.getWidth(), sprite.getHeight(), (int)other.posX, (int)other.posY, other.sprite.getWidth(), other.sprite.getHeight());
	}
	/**
	 * Position advances with the old velocity before acceleration is added: with velocityX 2 and
	 * accelerationX 1, posX gains 2 and velocityX becomes 3.
	 */
	public void move(){
		posX += velocityX;
		posY += velocityY;
		velocityX += accelerationX;
		velocityY += accelerationY;
	}
	public void draw(Canvas canvas){
		if(snapToGrid)
			sprite.draw(canvas, host.toScreenX((int)posX), host.toScreenY((int)posY));
		else
			sprite.draw(canvas, posX, posY);
		if(host.showHitboxes){
			hitbox.drawBounds(canvas);
		}
	}
	public int getHeight(){
		return sprite.getHeight();
	}
	public int getWidth(){
		return sprite.getWidth();
	}
}
