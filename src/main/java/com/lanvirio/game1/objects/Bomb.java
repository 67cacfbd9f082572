package com.lanvirio.game1.objects;

import com.lanvirio.game1.animation.CCAnimationHelper;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

/**
 * Looping backfire sprite. EffectObject places several of these at a time.
 */
public class Bomb extends CCSprite {
	
	private CCRepeatForever _repeat;
	private CCAnimate _animate;
	private CCAnimation _animation;
	private CCAnimationHelper _helper;
	
	public Bomb(String fileName) {
		super(fileName);
	}
	
	/**here an animation is created for Backfire image*/
	private static Bomb initWithShipImage() {
		Bomb bmb = new Bomb("Image/MainSence/Player/BackFire/backfire1.png");

		// scale from the 768x1024 design size to the current window size
		CGSize size = CCDirector.sharedDirector().winSize();
		// The art is sized for 768x1024. A 480x800 window gives scaleX 0.625 and scaleY 0.78125.
		float scaleX = size.width / 768;
		float scaleY = size.height / 1024;

		bmb.setScaleX(scaleX);
		bmb.setScaleY(scaleY);
		
		// The loop starts as soon as the sprite is built, before it is added to any parent.
		bmb.startAnimation();
		
		return bmb;
	}
	
	/**return the entity that this program needs*/
	public static Bomb bombFun() {
		return initWithShipImage();
	}
	
	/**create animation */
	public void startAnimation() {
		_helper = new CCAnimationHelper();
		// Eight frames at 0.1s each loop every 0.8s.
		_animation = _helper.animationWithFile("Image/MainSence/Player/BackFire/backfire", 8, 0.1f);
		_animate = CCAnimate.action(_animation);
		_repeat = CCRepeatForever.action(_animate);
		runAction(_repeat);
	}
	
	/**create a new animation from the frames already loaded */
	public void restartAnimation() {
		// Needs startAnimation to have run first, since it is what creates _helper.
		_animation = _helper.animation();
		_animate = CCAnimate.action(_animation);
		_repeat = CCRepeatForever.action(_animate);
		runAction(_repeat);
	}
	
	public void stopAnimation() {
		// Removes every action on the sprite, not only the animation loop.
		stopAllActions();
	}
}
