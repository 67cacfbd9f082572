/*
 * Spawns three backfire Bomb sprites one after another on a timed action sequence, placed around a
 * given point. Type 1 arranges them in a triangle, one below the point and two above it. Type 2
 * stacks them downward in a column and shrinks the first two. The setPosition methods recompute
 * the same layouts later and move the existing bombs, so they need all three returnBomb callbacks
 * to have fired.
 */
package com.lanvirio.game1.objects;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class EffectObject extends CCNode {
	
	private CGPoint _posBomb1;
	private CGPoint _posBomb2;
	private CGPoint _posBomb3;
	
	private Bomb _bomb1;
	private Bomb _bomb2;
	private Bomb _bomb3;
	
	/**
	 * 1 or 2 selects a layout; any other value gives a node with no bombs and no scheduled spawns.
	 */
	private int _myType;
	
	/**create a new CCNode according to the type, and return the node*/
	private static EffectObject initWithWorld(int type, CGPoint rPos) {
		EffectObject eo = new EffectObject();
		eo._myType = type;
		CGSize size = CCDirector.sharedDirector().winSize();
		float scaleX = size.width / 768;
		float scaleY = size.height / 1024;
		
		eo._posBomb1 = new CGPoint();
		eo._posBomb2 = new CGPoint();
		eo._posBomb3 = new CGPoint();
		
		if (eo._myType == 1) {
			eo._posBomb1.x = rPos.x;
			// Offsets are design pixels multiplied by the window scale. On a 384x512 window, 40
			// becomes 20, and rPos (100, 200) puts bomb1 at (100, 180), bomb2 at (80, 220) and
			// bomb3 at (120, 220).
			eo._posBomb1.y = rPos.y - 40 * scaleY;
			eo._posBomb2.x = rPos.x - 40 * scaleX;
			eo._posBomb2.y = rPos.y + 40 * scaleY;
			eo._posBomb3.x = rPos.x + 40 * scaleX;
			eo._posBomb3.y = rPos.y + 40 * scaleY;
			
			// CCCallFunc calls the method by name on eo, so renaming the returnBomb methods breaks
			// the spawns. Bomb 1 appears at once, bomb 2 after 0.26s and bomb 3 after 0.78s; the
			// final 0.72s delay only lengthens the sequence.
			CCCallFunc action1 = CCCallFunc.action(eo, "returnBomb1");
			CCDelayTime delay1 = CCDelayTime.action(0.26f);
			CCCallFunc action2 = CCCallFunc.action(eo, "returnBomb2");
			CCDelayTime delay2 = CCDelayTime.action(0.52f);
			CCCallFunc action3 = CCCallFunc.action(eo, "returnBomb3");
			CCDelayTime delay3 = CCDelayTime.action(0.72f);
			CCSequence animateSeq = CCSequence.actions(action1, delay1, action2, delay2, action3, delay3);
			eo.runAction(animateSeq);
		} else if (eo._myType == 2) {
			eo._posBomb1.x = rPos.x;
			// Bombs stack 60, 120 and 180 scaled units below rPos, and they spawn at 0, 0.2s and
			// 0.65s.
			eo._posBomb1.y = rPos.y - 60 * scaleY;
			eo._posBomb2.x = rPos.x;
			eo._posBomb2.y = rPos.y - 120 * scaleY;
			eo._posBomb3.x = rPos.x;
			eo._posBomb3.y = rPos.y - 180 * scaleY;
			
			CCCallFunc action1 = CCCallFunc.action(eo, "returnBomb1");
			CCDelayTime delay1 = CCDelayTime.action(0.2f);
			CCCallFunc action2 = CCCallFunc.action(eo, "returnBomb2");
			CCDelayTime delay2 = CCDelayTime.action(0.45f);
			CCCallFunc action3 = CCCallFunc.action(eo, "returnBomb3");
			CCDelayTime delay3 = CCDelayTime.action(0.75f);
			CCSequence animateSeq = CCSequence.actions(action1, delay1, action2, delay2, action3, delay3);
			eo.runAction(animateSeq);
		}
		
		return eo;
	}
	
	/**return a new CCNode according to the type and position*/
	public static EffectObject effectObject(int rType, CGPoint rPos) {
		return initWithWorld(rType, rPos);
	}
	
	/**the series of method is for sequence action*/
	public void returnBomb1() {
		_bomb1 = Bomb.bombFun();
		_bomb1.setPosition(CGPoint.ccp(_posBomb1.x, _posBomb1.y));
		addChild(_bomb1);
		// setScale overwrites the window-based X and Y scale that bombFun applied. In a type 2
		// column the first two bombs are therefore 0.2 and 0.4 of image size on any screen, while
		// bomb 3 keeps the window scale.
		if (_myType == 2) {
			_bomb1.setScale(0.2f);
		}
	}
	public void returnBomb2() {
		_bomb2 = Bomb.bombFun();
		_bomb2.setPosition(CGPoint.ccp(_posBomb2.x, _posBomb2.y));
		addChild(_bomb2);
		if (_myType == 2) {
			_bomb2.setScale(0.4f);
		}
	}
	public void returnBomb3() {
		_bomb3 = Bomb.bombFun();
		_bomb3.setPosition(CGPoint.ccp(_posBomb3.x, _posBomb3.y));
		addChild(_bomb3);
	}
	
	/**change the position of bombs*/
	public void setPositionBomb(CGPoint rPos) {
		CGSize size = CCDirector.sharedDirector().winSize();
		float scaleX = size.width / 768;
		float scaleY = size.height / 1024;
		
		// Applies the type 1 triangle whatever _myType is, and needs all three bombs to exist, so
		// it must run at least 0.78s after a type 1 node starts its sequence.
		_posBomb1.x = rPos.x;
		_posBomb1.y = rPos.y - 40 * scaleY;
		_posBomb2.x = rPos.x - 40 * scaleX;
		_posBomb2.y = rPos.y + 40 * scaleY;
		_posBomb3.x = rPos.x + 40 * scaleX;
		_posBomb3.y = rPos.y + 40 * scaleY;
		
		_bomb1.setPosition(CGPoint.ccp(_posBomb1.x, _posBomb1.y));
		_bomb2.setPosition(CGPoint.ccp(_posBomb2.x, _posBomb2.y));
		_bomb3.setPosition(CGPoint.ccp(_posBomb3.x, _posBomb3.y));
	}
	
	/**change the position of backfires*/
	public void setPositionBackfire(CGPoint rPos) {
		CGSize size = CCDirector.sharedDirector().winSize();
		// Only scaleY is needed because this column layout offsets vertically only.
		float scaleY = size.height / 1024;
		
		// Mirrors the type 2 layout and needs all three bombs spawned, which happens 0.65s after a
		// type 2 node starts.
		_posBomb1.x = rPos.x;
		_posBomb1.y = rPos.y - 60 * scaleY;
		_posBomb2.x = rPos.x;
		_posBomb2.y = rPos.y - 120 * scaleY;
		_posBomb3.x = rPos.x;
		_posBomb3.y = rPos.y - 180 * scaleY;
		
		_bomb1.setPosition(CGPoint.ccp(_posBomb1.x, _posBomb1.y));
		_bomb2.setPosition(CGPoint.ccp(_posBomb2.x, _posBomb2.y));
		_bomb3.setPosition(CGPoint.ccp(_posBomb3.x, _posBomb3.y));
	}
}
