// Stand-in for AndEngine (GLES1): RenderSurfaceView; no drawing, written from the project's callers.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Flaeche der Engine; zeichnet nichts und gibt Beruehrungen ueber den OnTouchListener an die Engine. */
public class RenderSurfaceView extends View {

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}
}
