// Stand-in for the cocos2d-android engine: frames shown one after another.
package org.cocos2d.nodes;

import java.util.ArrayList;

public class CCAnimation {
	public float delay;
	public ArrayList<CCSpriteFrame> frames;

	public static CCAnimation animation(String name, float delay, ArrayList<CCSpriteFrame> frames) {
		CCAnimation a = new CCAnimation();
		a.delay = delay;
		a.frames = new ArrayList<CCSpriteFrame>(frames);
		return a;
	}
}
