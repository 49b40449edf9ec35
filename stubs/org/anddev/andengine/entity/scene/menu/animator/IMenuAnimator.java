// Stand-in for AndEngine (GLES1): IMenuAnimator; no drawing, written from the project's callers.
package org.anddev.andengine.entity.scene.menu.animator;

import java.util.List;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

/** Laesst die schon angeordneten Eintraege einer MenuScene erscheinen. */
public interface IMenuAnimator {

	void buildAnimations(List<IMenuItem> pMenuItems);
}
