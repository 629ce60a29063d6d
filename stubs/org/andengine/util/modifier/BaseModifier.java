package org.andengine.util.modifier;

/** Stand-in for AndEngine's BaseModifier: tells its listener when it starts and ends. */
public abstract class BaseModifier<T> implements IModifier<T> {
	/**
	 * Holds one listener fixed at construction, unlike AndEngine, whose modifiers keep a list of
	 * listeners with add and remove methods.
	 */
	private final IModifierListener<T> mModifierListener;
	protected boolean mFinished;
	private boolean mStarted;

	protected BaseModifier(final IModifierListener<T> pModifierListener) {
		this.mModifierListener = pModifierListener;
	}

	@Override
	public final float onUpdate(final float pSecondsElapsed, final T pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.onModifierStarted(pItem);
		}
		return this.onManagedUpdate(pSecondsElapsed, pItem);
	}

	/** One tick of a started, unfinished modifier; returns the seconds used. */
	protected abstract float onManagedUpdate(float pSecondsElapsed, T pItem);

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mFinished = false;
		this.mStarted = false;
	}

	protected void onModifierStarted(final T pItem) {
		this.mStarted = true;
		if (this.mModifierListener != null) {
			this.mModifierListener.onModifierStarted(this, pItem);
		}
	}

	protected void onModifierFinished(final T pItem) {
		this.mFinished = true;
		if (this.mModifierListener != null) {
			this.mModifierListener.onModifierFinished(this, pItem);
		}
	}
}
