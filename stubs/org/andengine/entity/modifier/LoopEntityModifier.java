package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.LoopModifier;

/** Stand-in for AndEngine's LoopEntityModifier. */
public class LoopEntityModifier extends LoopModifier<IEntity> implements IEntityModifier {

	public LoopEntityModifier(final IEntityModifierListener pEntityModifierListener, final int pLoopCount, final ILoopEntityModifierListener pLoopModifierListener, final IEntityModifier pEntityModifier) {
		super(pEntityModifier, pLoopCount, pLoopModifierListener, pEntityModifierListener);
	}

	public interface ILoopEntityModifierListener extends LoopModifier.ILoopModifierListener<IEntity> {
	}
}
