// Stand-in for AndEngine (GLES1): FillResolutionPolicy; no drawing, written from the project's callers.
package org.anddev.andengine.engine.options.resolutionpolicy;

/** Die Flaeche fuellt den Bildschirm; die Engine streckt die Kamera in x und y auf die Flaeche. */
public class FillResolutionPolicy {
}
