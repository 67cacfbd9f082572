/*
 * Creates a pickup item sprite whose image and looping animation are chosen by the main activity's
 * _eatNumber, scaled from the 768x1024 design size to the window. The item records its type and a
 * player-hit flag that callers set through setPlayerHitWithMe. stopAnimation halts the loop, and
 * restartAnimation rebuilds it from the frames that startAnimation loaded.
 */
package com.lanvirio.game1.objects;

import com.lanvirio.game1.BeetleshotMainActivity;
import com.lanvirio.game1.animation.CCAnimationHelper;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

public class EatContactObject extends CCSprite {

	private CCRepeatForever _repeat;
	private CCAnimate _animate;
	private CCAnimation _animation;
	private CCAnimationHelper _helper;
	
	private boolean _playerHitWithMe;
	private int _eatType;
	
	public EatContactObject(String fileName) {
		super(fileName);
	}
	
	/**here an animation is created for a skill item image*/
	private static EatContactObject initWithShipImage() {
		// This default sprite is replaced for values 1 to 4. For any other value it is kept
		// without an animation, and _eatType stays 0.
		EatContactObject eco = new EatContactObject("Image/MainSence/Eat item/fast speed/fastspeed1.png");
		
		// _eatNumber is read here and again inside startAnimation, so it must not change between
		// the two reads, or the sprite and its animation would come from different items.
		switch (BeetleshotMainActivity.app._eatNumber) {
			case 1:
				eco = new EatContactObject("Image/MainSence/Eat item/fast speed/fastspeed1.png");
				eco.startAnimation();
				eco._eatType = 1;
				break;
			case 2:
				eco = new EatContactObject("Image/MainSence/Eat item/high item/highitem1.png");
				eco.startAnimation();
				eco._eatType = 2;
				break;
			case 3:
				eco = new EatContactObject("Image/MainSence/Eat item/medium item/mediumitem1.png");
				eco.startAnimation();
				eco._eatType = 3;
				break;
			case 4:
				eco = new EatContactObject("Image/MainSence/Eat item/normal item/normalitem1.png");
				eco.startAnimation();
				eco._eatType = 4;
				break;		
		}

		// scale from the 768x1024 design size to the current window size
		CGSize size = CCDirector.sharedDirector().winSize();
		float scaleX = size.width / 768;
		float scaleY = size.height / 1024;

		eco.setScaleX(scaleX);
		eco.setScaleY(scaleY);

		eco._playerHitWithMe = false;
		return eco;
	}
	
	/**return the entity that this program needs*/
	public static EatContactObject eatContactObjectFun() {
		return initWithShipImage();
	}
	
	/**create animation */
	public void startAnimation() {
		_helper = new CCAnimationHelper();
		switch (BeetleshotMainActivity.app._eatNumber) {
			case 1:
				// Types 1 to 3 load a single frame at 0.2s, so their loop shows one still image.
				// Type 4 cycles 12 frames at 0.1s each, 1.2s per loop.
				_animation = _helper.animationWithFile("Image/MainSence/Eat item/fast speed/fastspeed", 1, 0.2f);
				break;
			case 2:
				_animation = _helper.animationWithFile("Image/MainSence/Eat item/high item/highitem", 1, 0.2f);
				break;
			case 3:
				_animation = _helper.animationWithFile("Image/MainSence/Eat item/medium item/mediumitem", 1, 0.2f);
				break;
			case 4:
				_animation = _helper.animationWithFile("Image/MainSence/Eat item/normal item/normalitem", 12, 0.1f);
				break;			
		}		
		_animate = CCAnimate.action(_animation);
		_repeat = CCRepeatForever.action(_animate);
		runAction(_repeat);
	}
	
	/**create a new animation from the frames already loaded */
	public void restartAnimation() {
		// Requires startAnimation to have run first, since _helper is created only there.
		_animation = _helper.animation();
		_animate = CCAnimate.action(_animation);
		_repeat = CCRepeatForever.action(_animate);
		runAction(_repeat);
	}
	
	public void stopAnimation() {
		stopAllActions();
	}
	
	public CCSprite getSprite() {
		return this;
	}
	
	public boolean getPlayerHitWithMe() {
		return _playerHitWithMe;
	}
	
	public void setPlayerHitWithMe(boolean isHit) {
		_playerHitWithMe = isHit;
	}
	
	public int getEatType() {
		return _eatType;
	}
}
