package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's MoveByModifier. */
public class MoveByModifier extends ByEntityModifier {
	private final float mX;
	private final float mY;

	public MoveByModifier(final float pDuration, final float pX, final float pY) {
		super(pDuration, null);
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	protected void onChangeValue(final IEntity pItem, final float pPercentageDelta) {
		pItem.setPosition(pItem.getX() + this.mX * pPercentageDelta, pItem.getY() + this.mY * pPercentageDelta);
	}
}
