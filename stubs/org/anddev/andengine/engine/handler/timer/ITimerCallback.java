// Stand-in for AndEngine (GLES1): ITimerCallback; no drawing, written from the project's callers.
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {

	void onTimePassed(TimerHandler pTimerHandler);
}
