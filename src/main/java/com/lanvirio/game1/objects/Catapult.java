/*
 * Builds the catapult sprite. Its base image is scaled from the 768x1024 design size to the window
 * and placed at the buffered player position read from the main activity. A second sprite is
 * attached as the child _fix, which getCatapult returns.
 */
package com.lanvirio.game1.objects;

import com.lanvirio.game1.BeetleshotMainActivity;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class Catapult extends CCSprite {

	/**
	 * Static, so each catapultFun call overwrites it with the newest instance.
	 */
	static Catapult cplt;
	
	public CCSprite _fix;
	
	public Catapult(String fileName) {
		super(fileName);
	}
	
	/**prepare a entity and return it*/
	private static Catapult initWithShipImage() {
		CGSize size = CCDirector.sharedDirector().winSize();
		float scaleX = size.width / 768;
		float scaleY = size.height / 1024;
		CGPoint pos;
		
		cplt = new Catapult("Image/MainSence/Player/Catapult/fix.png");
		cplt.setScaleX(scaleX);
		cplt.setScaleY(scaleY);
		pos = BeetleshotMainActivity.app.getBufPlayerPos();
		cplt.setPosition(CGPoint.ccp(pos.x, pos.y));
		cplt._fix = CCSprite.sprite("Image/MainSence/Player/Catapult/catapult1.png");
		// Child coordinates are relative to the parent, so (132, 110) is in the base image's
		// unscaled space. The top-center anchor makes any rotation of _fix turn about that point.
		cplt._fix.setPosition(CGPoint.ccp(132, 110));
		cplt._fix.setAnchorPoint(CGPoint.make(0.5f, 1.0f));
		cplt.addChild(cplt._fix);
		return cplt;
	}
	
	public static Catapult catapultFun() {
		return initWithShipImage(); 
	}
	
	/**return the object that system is watching*/
	public CCSprite getCatapult() {
		return _fix;
	}
}
