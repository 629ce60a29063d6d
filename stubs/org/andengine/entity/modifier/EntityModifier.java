package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

/**
 * Stand-in for AndEngine's timed entity modifiers: over its duration it sets its property from the
 * share of the time passed (any ease is ignored), then ends.
 */
public abstract class EntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
		super(pEntityModifierListener);
		this.mDuration = pDuration;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		final boolean done = this.mSecondsElapsed >= this.mDuration;
		this.onSetValue(pItem, done ? 1 : this.mSecondsElapsed / this.mDuration);
		if (done) {
			this.onModifierFinished(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		this.mSecondsElapsed = 0;
	}

	protected static float lerp(final float pFrom, final float pTo, final float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}

	/** Sets the property for pPercentage (0 to 1) of the duration passed. */
	protected abstract void onSetValue(IEntity pItem, float pPercentage);
}
