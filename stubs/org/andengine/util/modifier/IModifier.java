package org.andengine.util.modifier;

/** Stand-in for AndEngine's IModifier: changes an item over time, tick by tick. */
public interface IModifier<T> {
	/** Returns the seconds of pSecondsElapsed that this modifier used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
