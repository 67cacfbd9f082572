// Stand-in for the cocos2d-android engine: runs actions one after another.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCAction {
	private CCAction[] actions;
	private int current;

	public static CCSequence actions(CCAction... actions) {
		CCSequence s = new CCSequence();
		s.actions = actions;
		for (CCAction a : actions) {
			s.duration += a.getDuration();
		}
		return s;
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		current = 0;
		actions[0].start(node);
	}

	@Override
	public float step(float dt) {
		float left = dt;
		while (current < actions.length) {
			left = actions[current].step(left);
			if (left < 0) {
				return -1;
			}
			if (++current < actions.length) {
				actions[current].start(target);
			}
		}
		return left;
	}
}
