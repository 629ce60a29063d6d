package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

/** Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another. */
public class SequenceEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		super(null);
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float remaining = pSecondsElapsed;
		while (this.mCurrentIndex < this.mEntityModifiers.length) {
			final IEntityModifier current = this.mEntityModifiers[this.mCurrentIndex];
			remaining -= current.onUpdate(remaining, pItem);
			if (!current.isFinished()) {
				break;
			}
			this.mCurrentIndex++;
			if (remaining <= 0) {
				break;
			}
		}
		if (this.mCurrentIndex >= this.mEntityModifiers.length) {
			this.onModifierFinished(pItem);
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	public void reset() {
		super.reset();
		this.mCurrentIndex = 0;
		for (final IEntityModifier modifier : this.mEntityModifiers) {
			modifier.reset();
		}
	}
}
