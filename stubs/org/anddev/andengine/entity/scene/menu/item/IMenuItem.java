// Stand-in for AndEngine (GLES1): IMenuItem; no drawing, written from the project's callers.
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.shape.IShape;

/** Eintrag einer MenuScene; wird beim Druecken ausgewaehlt und beim Loslassen geklickt. */
public interface IMenuItem extends IShape {

	int getID();

	void onSelected();

	void onUnselected();
}
