// Stand-in for AndEngine (GLES1): LayoutGameActivity; no drawing, written from the project's callers.
package org.anddev.andengine.ui.activity;

/** Spiel-Activity, deren Inhalt aus einem Layout kommt, das die RenderSurfaceView enthaelt. */
public abstract class LayoutGameActivity extends BaseGameActivity {

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onSetContentView() {
		// Attaches no renderer, unlike AndEngine.
		setContentView(getLayoutID());
		mRenderSurfaceView = findViewById(getRenderSurfaceViewID());
	}
}
