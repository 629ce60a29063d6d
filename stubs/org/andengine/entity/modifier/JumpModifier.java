package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's JumpModifier: moves in a straight line plus an arc of the jump height. */
public class JumpModifier extends EntityModifier {
	private final float mFromX;
	private final float mToX;
	private final float mFromY;
	private final float mToY;
	private final float mJumpHeight;

	public JumpModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final float pJumpHeight, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pEntityModifierListener);
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
		this.mJumpHeight = pJumpHeight;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		final float arc = 4 * this.mJumpHeight * pPercentage * (1 - pPercentage);
		pItem.setPosition(lerp(this.mFromX, this.mToX, pPercentage), lerp(this.mFromY, this.mToY, pPercentage) - arc);
	}
}
