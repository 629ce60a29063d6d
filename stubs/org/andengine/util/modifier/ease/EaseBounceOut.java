package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseBounceOut (ignored: the modifiers move linearly). */
public class EaseBounceOut implements IEaseFunction {
	private static EaseBounceOut INSTANCE;

	public static EaseBounceOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseBounceOut();
		}
		return INSTANCE;
	}
}
