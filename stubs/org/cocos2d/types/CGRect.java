// Stand-in for the cocos2d-android engine: a rectangle.
package org.cocos2d.types;

public class CGRect {
	public CGPoint origin;
	public CGSize size;

	public static CGRect make(float x, float y, float w, float h) {
		CGRect r = new CGRect();
		r.origin = CGPoint.make(x, y);
		r.size = CGSize.make(w, h);
		return r;
	}
}
