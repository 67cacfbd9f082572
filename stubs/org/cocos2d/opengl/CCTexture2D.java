// Stand-in for the cocos2d-android engine: a loaded image; nothing is drawn.
package org.cocos2d.opengl;

import android.graphics.Bitmap;

import org.cocos2d.types.CGSize;

public class CCTexture2D {
	private final CGSize size;

	public CCTexture2D(Bitmap image) {
		size = CGSize.make(image.getWidth(), image.getHeight());
	}

	public CGSize getContentSize() {
		return size;
	}
}
