// Stand-in for AndEngine (GLES1): RenderOptions; no drawing, written from the project's callers.
package org.anddev.andengine.engine.options;

/** Render-Einstellungen; ohne OpenGL ohne Wirkung. */
public class RenderOptions {

	/**
	 * Stores nothing, unlike AndEngine, which records the flag.
	 */
	public RenderOptions disableExtensionVertexBufferObjects() {
		return this;
	}
}
