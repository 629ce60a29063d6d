package org.andengine.engine.handler;

/** Stand-in for AndEngine's IUpdateHandler: run on every engine tick. */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
