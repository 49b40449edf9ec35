// Stand-in for AndEngine (GLES1), org.anddev.andengine.entity.modifier.LoopEntityModifier: written from the project's callers.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.LoopModifier;

public class LoopEntityModifier extends LoopModifier<IEntity> implements IEntityModifier {

	public LoopEntityModifier(final IEntityModifier pEntityModifier, final int pLoopCount) {
		super(pEntityModifier, pLoopCount);
	}

	@Override
	public LoopEntityModifier deepCopy() {
		return new LoopEntityModifier(((IEntityModifier) this.mModifier).deepCopy(), this.mLoopCount);
	}
}
