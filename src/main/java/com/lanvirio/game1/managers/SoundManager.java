/*
 * Gives the game one shared entry point for audio, passing each call to the cocos2d shared
 * SoundEngine with the app context and a raw resource id. The bPlay methods start tracks through
 * playSound with looping on, and the bStop methods pause. Most e methods play one-shot effects
 * through playEffect. releaseSoundResourceManager releases all engine sounds and drops the
 * instance, so the next sharedSoundResourceManager call builds a fresh one.
 */
package com.lanvirio.game1.managers;

import com.lanvirio.game1.BeetleshotMainActivity;
import com.lanvirio.game1.R;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;

public class SoundManager extends CCNode {


	/**
	 * Created lazily under the class lock in sharedSoundResourceManager and set back to null by
	 * releaseSoundResourceManager.
	 */
	static SoundManager _sharedSoundResource = null;

	public SoundEngine _soundEngine;
	
	public SoundManager()
	{
		_soundEngine = SoundEngine.sharedEngine();
	}
	
	public static SoundManager sharedSoundResourceManager()
	{
		synchronized (SoundManager.class){
			if(_sharedSoundResource == null){
				_sharedSoundResource = new SoundManager();
			}
				return _sharedSoundResource;
		}
	}
	
	public static void releaseSoundResourceManager()
	{
		if(_sharedSoundResource != null)
		{
			SoundEngine.sharedEngine().realesAllSounds();
			_sharedSoundResource = null;
		}
	}
	
	public void bPlayMenuSound()
	{
		_soundEngine.playSound(BeetleshotMainActivity.app,R.raw.menu,true);
	}
	
	/**
	 * Both stop methods make the same pauseSound call and pass no resource id, so neither names
	 * the track it pauses.
	 */
	public void bStopMenuSound()
	{
		_soundEngine.pauseSound();
	}
	
	public void bPlayGameSceneSound()
	{
		_soundEngine.playSound(BeetleshotMainActivity.app,R.raw.background_music,true);
	}
	
	public void bStopGameSceneSound()
	{
		_soundEngine.pauseSound();
	}

	public void ePlayButtonClickSound()
	{
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.button_click);
	}
	
	public void ePlaySleepSound()
	{
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.sleep);
	}
	
	public void ePlayTreamSound()
	{
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.tream);
	}
	
	public void ePlayWalkSound()
	{
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.walk);
	}
	
	public void ePlayEndSound()
	{
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.end);
	}
	
	public void ePlayEatItemSound()
	{
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.eatitem);
	}
	
	/**
	 * Unlike the other e methods, this goes through playSound with looping off instead of
	 * playEffect.
	 */
	public void ePlayDieSound()
	{
		_soundEngine.playSound(BeetleshotMainActivity.app,R.raw.die,false);
	}
	
	public void ePlayArriveSound()
	{
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.arrive);
	}
	
	public void ePlayEatItem1Sound()
	{
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.eatitem1);
	}
	
	public void ePlayEatItem2Sound()
	{
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.eatitem2);
	}
	
	public void ePlayEatItem3Sound()
	{
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.eatitem3);
	}
	
	public void ePlayPullSound()
	{
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.pull);
	}
	
	public void ePlayThrowSound()
	{
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.thrown);
	}
}
