// Stand-in for AndEngine (GLES1), org.anddev.andengine.entity.modifier.SequenceEntityModifier: written from the project's callers.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.BaseModifier;

public class SequenceEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {

	private final IEntityModifier[] mModifiers;
	private int mCurrent;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		// An empty argument list here gives duration 0 and a modifier that is finished on its
		// first update; AndEngine throws IllegalArgumentException when given no modifiers.
		super(dauer(pModifiers), null);
		this.mModifiers = pModifiers;
	}

	private static float dauer(final IEntityModifier[] pModifiers) {
		float d = 0;
		for (final IEntityModifier m : pModifiers) {
			d += m.getDuration();
		}
		return d;
	}

	static IEntityModifier[] kopie(final IEntityModifier[] pModifiers) {
		final IEntityModifier[] k = new IEntityModifier[pModifiers.length];
		for (int i = 0; i < k.length; i++) {
			k[i] = pModifiers[i].deepCopy();
		}
		return k;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float used = 0;
		while (this.mCurrent < this.mModifiers.length) {
			final IEntityModifier m = this.mModifiers[this.mCurrent];
			used += m.onUpdate(pSecondsElapsed - used, pEntity);
			if (!m.isFinished()) {
				break;
			}
			this.mCurrent++;
		}
		this.mFinished = this.mCurrent == this.mModifiers.length;
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		this.mCurrent = 0;
		for (final IEntityModifier m : this.mModifiers) {
			m.reset();
		}
	}

	@Override
	public SequenceEntityModifier deepCopy() {
		return new SequenceEntityModifier(kopie(this.mModifiers));
	}
}
