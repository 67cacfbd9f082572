// Stand-in for the cocos2d-android engine: holds the running scene and runs the
// actions' clock, a step a frame from the main looper, while attached to a view. It does not render.
package org.cocos2d.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

import java.util.ArrayList;

public class CCDirector implements Runnable {
	private static final CCDirector shared = new CCDirector();
	final ArrayList<CCAction> actions = new ArrayList<CCAction>();
	Context context;
	private Handler handler;
	private CCScene runningScene;
	private long lastTick;

	public static CCDirector sharedDirector() {
		return shared;
	}

	public void attachInView(View view) {
		end();
		context = view.getContext();
		handler = new Handler(Looper.getMainLooper());
		lastTick = SystemClock.uptimeMillis();
		handler.postDelayed(this, 1000 / 60);
	}

	public CGSize winSize() {
		DisplayMetrics m = context.getResources().getDisplayMetrics();
		return CGSize.make(m.widthPixels, m.heightPixels);
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void end() {
		if (handler != null) {
			handler.removeCallbacks(this);
		}
		actions.clear();
		runningScene = null;
	}

	/** One frame: steps every running action by the time since the last frame. */
	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastTick) / 1000f;
		lastTick = now;
		for (CCAction a : new ArrayList<CCAction>(actions)) {
			if (a.step(dt) >= 0) {
				actions.remove(a);
			}
		}
		handler.postDelayed(this, 1000 / 60);
	}
}
