package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's RotationAtModifier: turns about the given centre. */
public class RotationAtModifier extends EntityModifier {
	private final float mFromRotation;
	private final float mToRotation;
	private final float mRotationCenterX;
	private final float mRotationCenterY;

	public RotationAtModifier(final float pDuration, final float pFromRotation, final float pToRotation, final float pRotationCenterX, final float pRotationCenterY) {
		super(pDuration, null);
		this.mFromRotation = pFromRotation;
		this.mToRotation = pToRotation;
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		pItem.setRotationCenter(this.mRotationCenterX, this.mRotationCenterY);
		pItem.setRotation(lerp(this.mFromRotation, this.mToRotation, pPercentage));
	}
}
