/*
 * Builds cocos2d animations from numbered image files and keeps the loaded frames, name and delay
 * so an equal animation can be rebuilt later. animationWithFile must run before animation(),
 * because animation() only reads the fields that animationWithFile fills.
 */
package com.lanvirio.game1.animation;

import java.util.ArrayList;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCAnimationHelper extends CCNode {
	private ArrayList<CCSpriteFrame> _frames;
	private float _realDelay;
	private String _realName;
	
	public CCAnimationHelper(){
		
	}
	
	/**load the frames from files and create an animation*/
	public CCAnimation animationWithFile(String name, int frames, float delay) {
		_frames = new ArrayList<CCSpriteFrame>(frames);
		for (int i=1; i<=frames; i++) {
			// For name ".../backfire" and 8 frames this loads backfire1.png through backfire8.png;
			// the index starts at 1, so a frame count of 0 gives an empty frame list.
			String file = String.format("%s%d.png", name, i);
			CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(file);
			CGSize texSize = texture.getContentSize();
			// Each frame covers the whole texture, with no offset.
			CGRect texRect = CGRect.make(0, 0, texSize.width, texSize.height);
			CCSpriteFrame frame = CCSpriteFrame.frame(texture, texRect, CGPoint.make(0,0));
			_frames.add(frame);
		}
		_realName = name;
		_realDelay = delay;
		return CCAnimation.animation(name, delay, _frames);
	}
	
	/*create an animation from frames that had loaded and store as private member*/
	public CCAnimation animation() {
		return CCAnimation.animation(_realName, _realDelay, _frames);
	}
}
