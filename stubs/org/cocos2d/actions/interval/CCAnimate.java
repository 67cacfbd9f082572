// Stand-in for the cocos2d-android engine: shows each frame of an animation in turn.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class CCAnimate extends CCAction {
	private CCAnimation animation;

	/**
	 * The sprite's original frame is never restored here, unlike cocos2d.
	 */
	public static CCAnimate action(CCAnimation animation) {
		CCAnimate a = new CCAnimate();
		a.animation = animation;
		a.duration = animation.delay * animation.frames.size();
		return a;
	}

	@Override
	protected void update(float time) {
		int n = animation.frames.size();
		if (n > 0) {
			((CCSprite) target).setDisplayFrame(animation.frames.get(Math.min((int) (time / animation.delay), n - 1)));
		}
	}
}
