package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's AlphaModifier. */
public class AlphaModifier extends EntityModifier {
	private final float mFromAlpha;
	private final float mToAlpha;

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pEntityModifierListener);
		this.mFromAlpha = pFromAlpha;
		this.mToAlpha = pToAlpha;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		pItem.setAlpha(lerp(this.mFromAlpha, this.mToAlpha, pPercentage));
	}
}
