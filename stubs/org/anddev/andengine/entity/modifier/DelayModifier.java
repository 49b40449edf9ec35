// Stand-in for AndEngine (GLES1), org.anddev.andengine.entity.modifier.DelayModifier: written from the project's callers.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseModifier;

public class DelayModifier extends BaseModifier<IEntity> implements IEntityModifier {

	public DelayModifier(final float pDuration) {
		super(pDuration, null);
	}

	@Override
	public DelayModifier deepCopy() {
		return new DelayModifier(this.mDuration);
	}
}
