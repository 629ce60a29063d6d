package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's relative modifiers: each tick adds the share of the total change that
 * the time passed stands for, so repeated runs keep adding up.
 */
abstract class ByEntityModifier extends EntityModifier {
	private float mLastPercentage;

	ByEntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pEntityModifierListener);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		this.onChangeValue(pItem, pPercentage - this.mLastPercentage);
		this.mLastPercentage = pPercentage;
	}

	@Override
	public void reset() {
		super.reset();
		this.mLastPercentage = 0;
	}

	protected abstract void onChangeValue(IEntity pItem, float pPercentageDelta);
}
