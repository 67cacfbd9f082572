// Stand-in for the cocos2d-android engine: repeats an action without end.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
	private CCAction other;

	public static CCRepeatForever action(CCAction other) {
		CCRepeatForever r = new CCRepeatForever();
		r.other = other;
		return r;
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		other.start(node);
	}

	@Override
	public float step(float dt) {
		// A zero-duration inner action is never stepped here, unlike cocos2d, which steps it every
		// frame.
		if (other.duration > 0) {
			for (float left = other.step(dt); left >= 0; left = other.step(left)) {
				other.start(target);
			}
		}
		return -1;
	}
}
