// Stand-in for the cocos2d-android engine: waits a given time.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

public class CCDelayTime extends CCAction {
	public static CCDelayTime action(float d) {
		CCDelayTime a = new CCDelayTime();
		a.duration = d;
		return a;
	}
}
