// Stand-in for AndEngine (GLES1): HorizontalAlign; no drawing, written from the project's callers.
package org.anddev.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER
}
