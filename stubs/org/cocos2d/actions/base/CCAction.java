// Stand-in for the cocos2d-android engine: an action timed by elapsed time.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
	protected CCNode target;
	protected float duration;
	private float elapsed;

	public void start(CCNode node) {
		target = node;
		elapsed = 0;
	}

	public CCNode getTarget() {
		return target;
	}

	public float getDuration() {
		return duration;
	}

	/** Advances by dt seconds; returns the time left over once done, or -1 while it runs. */
	public float step(float dt) {
		elapsed += dt;
		update(Math.min(elapsed, duration));
		return elapsed >= duration ? elapsed - duration : -1;
	}

	protected void update(float time) {
	}
}
