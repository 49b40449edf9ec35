// Stand-in for AndEngine (GLES1): IGameInterface; no drawing, written from the project's callers.
package org.anddev.andengine.ui;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;

/** Rueckrufe, mit denen eine Spiel-Activity Engine, Ressourcen und Szene liefert. */
public interface IGameInterface {

	Engine onLoadEngine();

	void onLoadResources();

	Scene onLoadScene();

	void onLoadComplete();

	default void onUnloadResources() {
	}

	default void onPauseGame() {
	}

	default void onResumeGame() {
	}
}
