// Stand-in for AndEngine (GLES1): BaseGameActivity; no drawing, written from the project's callers.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.IGameInterface;

/**
 * Activity eines Spiels: onCreate holt die Engine (onLoadEngine) und setzt die Flaeche; das erste onResume laedt das
 * Spiel (onLoadResources, onLoadScene, onLoadComplete). Die Engine laeuft vom onResume bis zum onPause.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {

	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameLoaded;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onLoadEngine();
		final EngineOptions options = mEngine.getEngineOptions();
		if (options.isFullscreen()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setRequestedOrientation(options.getScreenOrientation() == EngineOptions.ScreenOrientation.PORTRAIT
				? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		onSetContentView();
		mRenderSurfaceView.setOnTouchListener(mEngine);
	}

	/** Setzt den Inhalt und mRenderSurfaceView. */
	protected void onSetContentView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		setContentView(mRenderSurfaceView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loads on the first onResume; AndEngine's activity also waits for window focus before
		// loading and starting the engine.
		if (!mGameLoaded) {
			mGameLoaded = true;
			onLoadResources();
			mEngine.setScene(onLoadScene());
			onLoadComplete();
		}
		mEngine.start();
		onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
		onPauseGame();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mEngine.stop();
		onUnloadResources();
	}

	public Engine getEngine() {
		return mEngine;
	}

	/** Fuehrt pRunnable im naechsten Schritt der Engine aus. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}
}
