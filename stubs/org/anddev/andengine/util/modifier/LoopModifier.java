// Stand-in for AndEngine (GLES1), org.anddev.andengine.util.modifier.LoopModifier: written from the project's callers.
package org.anddev.andengine.util.modifier;

public abstract class LoopModifier<T> extends BaseModifier<T> {

	protected final IModifier<T> mModifier;
	protected final int mLoopCount;
	private int mLoop;
	private boolean mLoopStarted;
	private ILoopModifierListener<T> mLoopModifierListener;

	public LoopModifier(final IModifier<T> pModifier, final int pLoopCount) {
		// A count of -1, which AndEngine treats as endless with infinite duration, gives a
		// negative duration here, and the loop never runs.
		super(pModifier.getDuration() * pLoopCount, null);
		this.mModifier = pModifier;
		this.mLoopCount = pLoopCount;
	}

	public void setLoopModifierListener(final ILoopModifierListener<T> pLoopModifierListener) {
		this.mLoopModifierListener = pLoopModifierListener;
	}

	/** Wiederholt das Kind; ein reset() im Listener beginnt die Zaehlung neu, die Schleife endet aber mit der Zeit des Schritts. */
	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final T pItem) {
		float used = 0;
		while (this.mLoop < this.mLoopCount) {
			final ILoopModifierListener<T> listener = this.mLoopModifierListener;
			if (!this.mLoopStarted) {
				this.mLoopStarted = true;
				if (listener != null) {
					listener.onLoopStarted(this, this.mLoop, this.mLoopCount);
				}
			}
			final float u = this.mModifier.onUpdate(pSecondsElapsed - used, pItem);
			used += u;
			if (!this.mModifier.isFinished()) {
				break;
			}
			this.mLoopStarted = false;
			final int loop = this.mLoop++;
			if (listener != null) {
				listener.onLoopFinished(this, loop, this.mLoopCount);
			}
			if (this.mLoop >= this.mLoopCount) {
				break;
			}
			this.mModifier.reset();
			if (u == 0 || used >= pSecondsElapsed) {
				break;
			}
		}
		this.mFinished = this.mLoop >= this.mLoopCount;
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		this.mLoop = 0;
		this.mLoopStarted = false;
		this.mModifier.reset();
	}

	public static interface ILoopModifierListener<T> {

		void onLoopStarted(LoopModifier<T> pLoopModifier, int pLoop, int pLoopCount);

		void onLoopFinished(LoopModifier<T> pLoopModifier, int pLoop, int pLoopCount);
	}
}
