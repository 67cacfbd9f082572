/*
 * Wraps a cocos2d progress timer showing a gas image and keeps its own copy of the percentage, so
 * callers can read back the last value set, clamped at zero.
 */
package com.lanvirio.game1.custom;

import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.types.CGPoint;

public class ProgressBar extends CCProgressTimer {

	private float _percentage;
	
	protected ProgressBar(String filename) {
		super(filename);
	}
	
	public static ProgressBar initProgressBar(int leftRight) {
		ProgressBar pb = null;
		// Only type 1 is handled; any other value returns null.
		switch (leftRight) {
		case 1:
			pb = new ProgressBar("Image/MainSence/ProgressBar/gas.png");
			pb.setType(2);
			pb.changePercent(0);
			pb.setAnchorPoint(CGPoint.make(0, 0));
			break;
		}
		
		return pb;
	}
	
	/**change the gas bar*/
	public void changePercent(float percent) {
		_percentage = percent;
		if (_percentage < 0) {
			_percentage = 0;
		}
		this.setPercentage(_percentage);
	}
	
	public float getPercent() {
		return _percentage;
	}
}
