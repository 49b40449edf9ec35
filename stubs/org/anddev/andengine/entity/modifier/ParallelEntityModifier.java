// Stand-in for AndEngine (GLES1), org.anddev.andengine.entity.modifier.ParallelEntityModifier: written from the project's callers.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseModifier;

public class ParallelEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {

	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(final IEntityModifier... pModifiers) {
		// An empty argument list here gives duration 0 and a modifier that is finished on its
		// first update; AndEngine throws IllegalArgumentException when given no modifiers.
		super(dauer(pModifiers), null);
		this.mModifiers = pModifiers;
	}

	private static float dauer(final IEntityModifier[] pModifiers) {
		float d = 0;
		for (final IEntityModifier m : pModifiers) {
			d = Math.max(d, m.getDuration());
		}
		return d;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float used = 0;
		boolean fertig = true;
		for (final IEntityModifier m : this.mModifiers) {
			used = Math.max(used, m.onUpdate(pSecondsElapsed, pEntity));
			fertig &= m.isFinished();
		}
		this.mFinished = fertig;
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for (final IEntityModifier m : this.mModifiers) {
			m.reset();
		}
	}

	@Override
	public ParallelEntityModifier deepCopy() {
		return new ParallelEntityModifier(SequenceEntityModifier.kopie(this.mModifiers));
	}
}
