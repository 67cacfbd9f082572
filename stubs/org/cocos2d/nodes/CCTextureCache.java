// Stand-in for the cocos2d-android engine: loads each image from the assets once.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import org.cocos2d.opengl.CCTexture2D;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class CCTextureCache {
	private static final CCTextureCache shared = new CCTextureCache();
	private final HashMap<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		return shared;
	}

	public CCTexture2D addImage(String path) {
		CCTexture2D texture = textures.get(path);
		if (texture == null) {
			try (InputStream in = CCDirector.sharedDirector().context.getAssets().open(path)) {
				texture = new CCTexture2D(BitmapFactory.decodeStream(in));
			} catch (IOException e) {
				throw new RuntimeException("cannot load image " + path, e);
			}
			textures.put(path, texture);
		}
		return texture;
	}
}
