// Stand-in for the cocos2d-android engine: calls a public no-argument method by name.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCAction;

public class CCCallFunc extends CCAction {
	private Object receiver;
	private String selector;

	public static CCCallFunc action(Object receiver, String selector) {
		CCCallFunc a = new CCCallFunc();
		a.receiver = receiver;
		a.selector = selector;
		return a;
	}

	@Override
	protected void update(float time) {
		try {
			receiver.getClass().getMethod(selector).invoke(receiver);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(selector, e);
		}
	}
}
