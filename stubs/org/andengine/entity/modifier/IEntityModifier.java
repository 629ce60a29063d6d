package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

/** Stand-in for AndEngine's IEntityModifier. */
public interface IEntityModifier extends IModifier<IEntity> {
	interface IEntityModifierListener extends IModifier.IModifierListener<IEntity> {
	}
}
