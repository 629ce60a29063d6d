package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's RotationByModifier. */
public class RotationByModifier extends ByEntityModifier {
	private final float mRotation;

	public RotationByModifier(final float pDuration, final float pRotation) {
		this(pDuration, pRotation, null);
	}

	public RotationByModifier(final float pDuration, final float pRotation, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pEntityModifierListener);
		this.mRotation = pRotation;
	}

	@Override
	protected void onChangeValue(final IEntity pItem, final float pPercentageDelta) {
		pItem.setRotation(pItem.getRotation() + this.mRotation * pPercentageDelta);
	}
}
