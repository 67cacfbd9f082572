// Stand-in for the cocos2d-android engine: an image shown in part, by percent.
package org.cocos2d.actions;

import org.cocos2d.nodes.CCSprite;

public class CCProgressTimer extends CCSprite {
	private int type;
	private float percentage;

	public CCProgressTimer(String file) {
		super(file);
	}

	public void setType(int t) {
		type = t;
	}

	public int getType() {
		return type;
	}

	public void setPercentage(float p) {
		percentage = p;
	}

	public float getPercentage() {
		return percentage;
	}
}
