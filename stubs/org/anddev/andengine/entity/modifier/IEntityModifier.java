// Stand-in for AndEngine (GLES1), org.anddev.andengine.entity.modifier.IEntityModifier: written from the project's callers.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {

	@Override
	IEntityModifier deepCopy();

	public static interface IEntityModifierListener extends IModifierListener<IEntity> {
	}
}
