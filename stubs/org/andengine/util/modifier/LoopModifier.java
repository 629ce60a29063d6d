package org.andengine.util.modifier;

/**
 * Stand-in for AndEngine's LoopModifier: runs its modifier again and again, loop count times
 * (Integer.MAX_VALUE runs for good), telling its loop listener at each loop's start and end.
 */
public class LoopModifier<T> extends BaseModifier<T> {
	private final IModifier<T> mModifier;
	private final int mLoopCount;
	private final ILoopModifierListener<T> mLoopModifierListener;
	private int mLoop;

	public LoopModifier(final IModifier<T> pModifier, final int pLoopCount, final ILoopModifierListener<T> pLoopModifierListener, final IModifierListener<T> pModifierListener) {
		super(pModifierListener);
		this.mModifier = pModifier;
		this.mLoopCount = pLoopCount;
		this.mLoopModifierListener = pLoopModifierListener;
	}

	@Override
	protected void onModifierStarted(final T pItem) {
		super.onModifierStarted(pItem);
		this.onLoopStarted();
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final T pItem) {
		float remaining = pSecondsElapsed;
		while (remaining > 0 && !this.mFinished) {
			final float used = this.mModifier.onUpdate(remaining, pItem);
			remaining -= used;
			if (this.mModifier.isFinished()) {
				if (this.mLoopModifierListener != null) {
					this.mLoopModifierListener.onLoopFinished(this, this.mLoop, this.mLoopCount);
				}
				this.mLoop++;
				// A loop count of -1 ends the modifier after its first loop in this stub, whereas
				// AndEngine's LOOP_CONTINUOUS, which is -1, repeats forever.
				if (this.mLoop >= this.mLoopCount) {
					this.onModifierFinished(pItem);
				} else {
					this.mModifier.reset();
					this.onLoopStarted();
				}
			}
			if (used <= 0) {
				break;
			}
		}
		return pSecondsElapsed - remaining;
	}

	private void onLoopStarted() {
		if (this.mLoopModifierListener != null) {
			this.mLoopModifierListener.onLoopStarted(this, this.mLoop, this.mLoopCount);
		}
	}

	@Override
	public void reset() {
		super.reset();
		this.mLoop = 0;
		this.mModifier.reset();
	}

	public interface ILoopModifierListener<T> {
		void onLoopStarted(LoopModifier<T> pLoopModifier, int pLoop, int pLoopCount);

		void onLoopFinished(LoopModifier<T> pLoopModifier, int pLoop, int pLoopCount);
	}
}
