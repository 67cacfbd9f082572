// Stand-in for the cocos2d-android engine: plays raw resources through MediaPlayer.
package org.cocos2d.sound;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;

public class SoundEngine {
	private static final SoundEngine shared = new SoundEngine();
	private final ArrayList<MediaPlayer> effects = new ArrayList<MediaPlayer>();
	private MediaPlayer current;

	public static SoundEngine sharedEngine() {
		return shared;
	}

	/** Makes the resource the current sound, in place of the one before. */
	public void playSound(Context context, int resId, boolean loop) {
		if (current != null) {
			current.release();
		}
		current = MediaPlayer.create(context, resId);
		current.setLooping(loop);
		current.start();
	}

	public void pauseSound() {
		if (current != null) {
			current.pause();
		}
	}

	/** Plays the resource once, beside the current sound. */
	public void playEffect(Context context, int resId) {
		MediaPlayer effect = MediaPlayer.create(context, resId);
		effect.setOnCompletionListener(p -> {
			effects.remove(p);
			p.release();
		});
		effects.add(effect);
		effect.start();
	}

	public void realesAllSounds() {
		for (MediaPlayer p : effects) {
			p.release();
		}
		effects.clear();
		if (current != null) {
			current.release();
			current = null;
		}
	}
}
