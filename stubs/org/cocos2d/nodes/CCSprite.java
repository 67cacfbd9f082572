// Stand-in for the cocos2d-android engine: a node showing one image or frame.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;

public class CCSprite extends CCNode {
	private CCTexture2D texture;

	public CCSprite(String file) {
		texture = CCTextureCache.sharedTextureCache().addImage(file);
		setAnchorPoint(CGPoint.make(0.5f, 0.5f));
	}

	public static CCSprite sprite(String file) {
		return new CCSprite(file);
	}

	public void setDisplayFrame(CCSpriteFrame frame) {
		texture = frame.texture;
	}

	public CCTexture2D getTexture() {
		return texture;
	}
}
