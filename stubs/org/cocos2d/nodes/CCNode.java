// Stand-in for the cocos2d-android engine: a node of the scene tree; nothing is drawn.
package org.cocos2d.nodes;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;

import java.util.ArrayList;

public class CCNode {
	private final ArrayList<CCNode> children = new ArrayList<CCNode>();
	private CGPoint position = new CGPoint();
	private CGPoint anchorPoint = new CGPoint();
	private float scaleX = 1, scaleY = 1;

	public void addChild(CCNode child) {
		children.add(child);
	}

	public ArrayList<CCNode> getChildren() {
		return children;
	}

	public void setPosition(CGPoint p) {
		position = p;
	}

	public CGPoint getPosition() {
		return position;
	}

	public void setAnchorPoint(CGPoint p) {
		anchorPoint = p;
	}

	public CGPoint getAnchorPoint() {
		return anchorPoint;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public void setScale(float s) {
		scaleX = scaleY = s;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	/** The action runs on the director's clock from now on, whether or not the node has a parent. */
	public void runAction(CCAction action) {
		action.start(this);
		CCDirector.sharedDirector().actions.add(action);
	}

	public void stopAllActions() {
		CCDirector.sharedDirector().actions.removeIf(a -> a.getTarget() == this);
	}

	public int numberOfRunningActions() {
		int n = 0;
		for (CCAction a : CCDirector.sharedDirector().actions) {
			if (a.getTarget() == this) {
				n++;
			}
		}
		return n;
	}
}
