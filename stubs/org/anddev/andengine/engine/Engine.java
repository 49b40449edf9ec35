// Stand-in for AndEngine (GLES1): Engine; no drawing, written from the project's callers.
package org.anddev.andengine.engine;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Update-Schleife ohne Zeichnen: solange gestartet, laeuft auf dem Looper des Hauptthreads alle 16 ms ein Schritt
 * (Runnables aus runOnUpdateThread, Update-Handler, dann die Szene mit der vergangenen Zeit). Als OnTouchListener der
 * RenderSurfaceView rechnet sie Beruehrungen in Kamerakoordinaten um und gibt sie der Szene.
 */
public class Engine implements View.OnTouchListener {

	private static final long STEP_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mStep = this::onStep;
	private Scene mScene;
	private Vibrator mVibrator;
	private boolean mRunning;
	private long mLastTick;

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public EngineOptions getEngineOptions() {
		return mEngineOptions;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	/** Fuehrt pRunnable im naechsten Schritt aus; darf von jedem Thread gerufen werden. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (mUpdateThreadRunnables) {
			mUpdateThreadRunnables.add(pRunnable);
		}
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mStep, STEP_MILLISECONDS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mStep);
	}

	/**
	 * In this stub each step runs every 16 ms on the main thread's looper and draws nothing,
	 * unlike AndEngine, which updates on its own update thread and renders every frame.
	 */
	private void onStep() {
		mHandler.postDelayed(mStep, STEP_MILLISECONDS);
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - mLastTick) / 1000f;
		mLastTick = now;
		final ArrayList<Runnable> runnables;
		synchronized (mUpdateThreadRunnables) {
			runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
			mUpdateThreadRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(secondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(secondsElapsed);
		}
	}

	public void enableVibrator(final Activity pActivity) {
		mVibrator = (Vibrator) pActivity.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public void vibrate(final long pMilliseconds) {
		if (mVibrator == null) {
			throw new IllegalStateException("You need to enable the Vibrator before you can use it!");
		}
		mVibrator.vibrate(pMilliseconds);
	}

	/** Nur waehrend die Engine laeuft; bei einer Flaeche ohne Groesse gelten die Koordinaten schon als Kamerakoordinaten. */
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final int action = pMotionEvent.getActionMasked();
		if (!mRunning || action > TouchEvent.ACTION_CANCEL) {
			return false;
		}
		final Camera camera = mEngineOptions.getCamera();
		float x = pMotionEvent.getX();
		float y = pMotionEvent.getY();
		if (pView.getWidth() > 0 && pView.getHeight() > 0) {
			x = camera.getMinX() + x * camera.getWidth() / pView.getWidth();
			y = camera.getMinY() + y * camera.getHeight() / pView.getHeight();
		}
		final TouchEvent touchEvent = new TouchEvent(action, x, y);
		if (mEngineOptions.getTouchOptions().isRunOnUpdateThread()) {
			runOnUpdateThread(() -> onSceneTouchEvent(touchEvent));
		} else {
			onSceneTouchEvent(touchEvent);
		}
		return true;
	}

	private void onSceneTouchEvent(final TouchEvent pTouchEvent) {
		if (mScene != null) {
			mScene.onSceneTouchEvent(pTouchEvent);
		}
	}
}
