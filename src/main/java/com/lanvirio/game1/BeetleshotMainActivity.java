/*
 * Starts the game. It attaches the cocos2d director to a new view, works out the player position
 * from the window size and builds a scene holding the catapult, the gas bar, an eat item and a
 * backfire effect at the player. It then runs that scene and starts the looping game music, and
 * onDestroy releases the sounds before ending the director. mContext and app are set before any
 * scene object is built, and the player position is kept for getBufPlayerPos.
 */
package com.lanvirio.game1;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.lanvirio.game1.custom.ProgressBar;
import com.lanvirio.game1.managers.SoundManager;
import com.lanvirio.game1.objects.Catapult;
import com.lanvirio.game1.objects.EatContactObject;
import com.lanvirio.game1.objects.EffectObject;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class BeetleshotMainActivity extends Activity {

	public static Context mContext;
	public static BeetleshotMainActivity app;

	/** kind of the next eat item: 1 fast speed, 2 high, 3 medium, 4 normal */
	public int _eatNumber = 4;

	private CGPoint _bufPlayerPos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		app = this;

		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);
		// The window size below is read only after the view is attached.
		CCDirector.sharedDirector().attachInView(view);

		// the player starts near the bottom centre, with room below for the backfire
		CGSize size = CCDirector.sharedDirector().winSize();
		// A 480x800 window gives (240, 200).
		_bufPlayerPos = CGPoint.ccp(size.width / 2, size.height / 4);

		CCScene scene = CCScene.node();
		scene.addChild(Catapult.catapultFun());
		scene.addChild(ProgressBar.initProgressBar(1));
		EatContactObject eat = EatContactObject.eatContactObjectFun();
		// The item goes on the upper quarter line, (240, 600) in a 480x800 window.
		eat.setPosition(CGPoint.ccp(size.width / 2, size.height * 3 / 4));
		scene.addChild(eat);
		scene.addChild(EffectObject.effectObject(2, _bufPlayerPos));
		CCDirector.sharedDirector().runWithScene(scene);

		SoundManager.sharedSoundResourceManager().bPlayGameSceneSound();
	}

	@Override
	protected void onDestroy() {
		SoundManager.releaseSoundResourceManager();
		CCDirector.sharedDirector().end();
		super.onDestroy();
	}

	public CGPoint getBufPlayerPos() {
		return _bufPlayerPos;
	}
}
