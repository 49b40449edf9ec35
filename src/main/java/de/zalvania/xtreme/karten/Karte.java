/*
 * Base class for all playing cards. It holds a Wertigkeit, a display text, a numeric code used in
 * UebergabeMehrspieler messages, and the AndEngine sprites that draw the card. The front sprite
 * belongs to the card, and getX, getY, getRotation and getGroesse read its values. While the card
 * is not sichtbar, a second sprite is borrowed from UIContext's shared pool, kept in step by the
 * setters, and given back when the card is shown or leaves the scene. The visibility and scene
 * methods detach and attach sprites in UIContext's sprite group, so setSprite must run before any
 * of them.
 */
package de.zalvania.xtreme.karten;

import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.UIContext;

import java.util.HashMap;

import org.anddev.andengine.entity.sprite.Sprite;

public abstract class Karte {

    /** Breite der Karte. */
    public static final int CARD_WIDTH = 85;

    /** Höhe der Karte. */
    public static final int CARD_HEIGHT = 128;

    /**
     * Set once by the constructor. WertKarte passes 1 for values below 10 and 2 otherwise,
     * Aussetzen passes 3 and Joker passes 4.
     */
    private int wertigkeit;

	/**
	 * The constructor does not set this, so it stays 0 until setCode is called.
	 */
	private int code;

    private String darstellung;

	/**
	 * Public, so writing it directly skips the sprite swap that setSichtbar performs.
	 */
	public boolean sichtbar;

	private Sprite sprite;

    /**
     * Holds the sprite borrowed from the pool while the card is hidden. The show and leave-scene
     * paths reset it to null.
     */
    private Sprite verdecktSprite;

	/**
	 * Filled by kopiereSprite. This class never attaches it to a scene.
	 */
	private Sprite spriteKopie;

	/**
	 * Public like sichtbar. setSichtbarInit also sets it to true.
	 */
	public boolean inScene;

    /**
     * Erstellt eine neue Karte mit einer Wertigkeit und der
     * Darstellung.
     * @param pWertigkeit die Wertigkeit der Karte.
     * @param pDarstellung die Darstellung der Karte.
     */
    public Karte(final int pWertigkeit, final String pDarstellung) {
        setWertigkeit(pWertigkeit);
        setDarstellung(pDarstellung);
    }

    public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	/**
     * Kopiert den Kartenspriet anhand des Originals für
     * die Bewegung.
     */
    public void kopiereSprite() {
    	// Builds a new sprite on the same texture region and copies position, rotation, alpha,
    	// rotation centre, uniform scale and z-index. Requires sprite to be non-null.
    	spriteKopie = new Sprite(sprite.getX(), sprite.getY(), sprite.getTextureRegion());
    	spriteKopie.setRotation(sprite.getRotation());
    	spriteKopie.setAlpha(sprite.getAlpha());
    	spriteKopie.setRotationCenter(sprite.getRotationCenterX(), sprite.getRotationCenterY());
    	spriteKopie.setScale(sprite.getScaleX());
    	spriteKopie.setZIndex(sprite.getZIndex());
    }

    /**
     * Liefert zurück ob die Karte vom gegebenen Punkt berührt wird.
     * @param x die x-Koordinate.
     * @param y die y-Koordinate.
     * @return true, falls ja, sonst false.
     */
    public boolean karteBeruehrt(float x, float y) {
    	// The sprite scales about its centre, so the visible rectangle is inset by half of the
    	// lost size. Example: X 100 and scale 0.5 give a left edge of 100 + (85 - 42.5) / 2 =
    	// 121.25 and a right edge of 163.75. The X scale is used for both axes, and the edges
    	// count as touched.
    	float linkeKante = getX() + (CARD_WIDTH - getSprite().getScaleX() * CARD_WIDTH) / 2;
		float untereKante = getY() + (CARD_HEIGHT - getSprite().getScaleX() * CARD_HEIGHT) / 2;
		return (x >= linkeKante) && (x <= (linkeKante + getSprite().getScaleX() * CARD_WIDTH)) &&
	      (y >= untereKante) && (y <= (untereKante + getSprite().getScaleX() * CARD_HEIGHT));
    }
    
    /**
     * Moves the back sprite together with the front one so it stays on top of it. Rotation centre,
     * rotation, z-index and scale below follow the same pattern.
     */
    public void setPosition(float x, float y) {
    	sprite.setPosition(x, y);
    	if (verdecktSprite != null) {
    		verdecktSprite.setPosition(x, y);
    	}
    }

    public void setRotationsZentrum(float x, float y) {
    	sprite.setRotationCenter(x, y);
    	if (verdecktSprite != null) {
    		verdecktSprite.setRotationCenter(x, y);
    	}
    }
    
    /**
     * Reads the front sprite even while the card is hidden, as do getX, getY and getGroesse.
     */
    public float getRotation() {
    	return sprite.getRotation();
    }
    
    public void setRotation(float w) {
    	sprite.setRotation(w);
    	if (verdecktSprite != null) {
    		verdecktSprite.setRotation(w);
    	}
    }
    
    public void setZIndex(int z) {
    	sprite.setZIndex(z);
    	if (verdecktSprite != null) {
    		verdecktSprite.setZIndex(z);
    	}
    }
    
    public float getX() {
    	return sprite.getX();
    }
    
    public float getY() {
    	return sprite.getY();
    }
    
    public float getGroesse() {
    	return sprite.getScaleX();
    }
    
    public void setGroesse(float g) {
    	sprite.setScale(g);
    	if (verdecktSprite != null) {
    		verdecktSprite.setScale(g);
    	}
    }
    
    /**
     * Liefert eine String-Repräsentation dieser Karte.
     * @return String-Repräsentation dieser Karte.
     */
    public String toString() {
    	String result;
    	// getSprite may return the back sprite, so the printed position and state are those of the
    	// side currently drawn. Without such a sprite, only the text and Wertigkeit are printed.
    	if (getSprite() != null) {
    		result = "Karte " + getDarstellung() + " - Wertigkeit: "
    		+ getWertigkeit() + " X: " + getSprite().getX() + " Y: " 
    		+ getSprite().getY() + " ZIndex: " + getSprite().getZIndex() + " Sichtbar: "
    		+ getSprite().isVisible() + " Rotation: " + getSprite().getRotation()
    		+ " Groesse: " + getSprite().getScaleX();
    	} else {    		
    		result = "Karte " + getDarstellung() + " - Wertigkeit: "
    		+ getWertigkeit();
    	}
    	return result;
    }

    /**
     * Subclasses return a texture position. WertKarte uses its value minus 1 and its colour's
     * ordinal, Aussetzen returns (1, 4) and Joker returns (0, 4).
     */
    public abstract int getTexturePositionX();
    
    public abstract int getTexturePositionY();

    /**
     * Liefert die Wertigkeit der Karte.
     * @return die Wertigkeit der Karte.
     */
    public int getWertigkeit() {
        return wertigkeit;
    }

    /**
     * Setzt die Wertigkeit.
     * @param pWertigkeit Wert auf den die Wertigkeit gesetzt werden soll.
     */
    private void setWertigkeit(final int pWertigkeit) {
        this.wertigkeit = pWertigkeit;
    }

    /**
     * Liefert die Darstellung der Karte.
     * @return die Darstellung der Karte.
     */
    public String getDarstellung() {
        return darstellung;
    }

    /**
     * Setzt die Darstellung.
     * @param pDarstellung Wert zum Setzen der Darstellung
     */
    private void setDarstellung(final String pDarstellung) {
        this.darstellung = pDarstellung;
    }

	/**
	 * Returns the sprite that currently stands for the card: the front one when sichtbar,
	 * otherwise the borrowed back sprite, which may be null.
	 */
	public Sprite getSprite() {
		Sprite result;
		if (isSichtbar()) {
			result = sprite;
		} else {
			result = verdecktSprite;
		}
		return result;
	}

	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
	}

	public boolean isSichtbar() {
		return sichtbar;
	}

	public void setSichtbar(boolean sichtbar) {
		// Only a real change starts the swap, so repeated calls take no extra sprites from the
		// pool.
		if (sichtbar != this.sichtbar) {		
			setSichtbarInit(sichtbar);
		}
	}

	/**
	 * Shows or hides both sprites without changing sichtbar and without touching the pool.
	 */
	public void setVisible(boolean sichtbar) {
		sprite.setVisible(sichtbar);
    	if (verdecktSprite != null) {
    		verdecktSprite.setVisible(sichtbar);
    	}
	}
	
	/**
	 * Performs the swap whatever the current state and marks the card as in scene. Showing returns
	 * the back sprite to the pool and hides it. Hiding borrows a sprite only if none is held and
	 * copies position, rotation and scale from the front sprite.
	 */
	public void setSichtbarInit(boolean sichtbar) {
		this.sichtbar = sichtbar;
		this.inScene = true;
		if (sichtbar) {
			sprite.setVisible(true);
			if (verdecktSprite != null) { 
				UIContext.context.getSpGroup().detachChild(verdecktSprite);
				UIContext.context.getRueckSeitenPuffer().add(verdecktSprite);
				verdecktSprite.setVisible(false);
				verdecktSprite = null;
			}
			// Detaching first stops the sprite from being attached twice and moves it to the end
			// of the group's children.
			UIContext.context.getSpGroup().detachChild(sprite);
			UIContext.context.getSpGroup().attachChild(sprite);
		} else {
			if (verdecktSprite == null) {
				// Takes the first sprite in the pool, so the pool must hold one at this point.
				verdecktSprite = UIContext.context.getRueckSeitenPuffer().remove(0);
			}
			verdecktSprite.setPosition(sprite.getX(), sprite.getY());
			verdecktSprite.setRotation(sprite.getRotation());
			verdecktSprite.setScale(sprite.getScaleX());
			verdecktSprite.setVisible(true);
			sprite.setVisible(false);
			// While hidden, only the back sprite stays in the group.
			UIContext.context.getSpGroup().detachChild(sprite);
			UIContext.context.getSpGroup().detachChild(verdecktSprite);
			UIContext.context.getSpGroup().attachChild(verdecktSprite);
		}
	}

	/**
	 * Maps each discard spot to an integer for this card. This class only stores and exposes the
	 * map.
	 */
	private HashMap<Abwurfort, Integer> pruefung = new HashMap<Abwurfort, Integer>();

	public HashMap<Abwurfort, Integer> getPruefung() {
		return pruefung;
	}

	public void setPruefung(HashMap<Abwurfort, Integer> pruefung) {
		this.pruefung = pruefung;
	}

	public Sprite getSpriteKopie() {
		return spriteKopie;
	}

	public void setSpriteKopie(Sprite spriteKopie) {
		this.spriteKopie = spriteKopie;
	}

	public boolean isInScene() {
		return inScene;
	}

	public void setInScene(boolean inScene) {
		// Only a real change adds or removes sprites.
		if (inScene != this.inScene) {		
			setInSceneInit(inScene);
		}
	}
	
	/**
	 * Adds the card's sprites to the sprite group or removes them from it. Entering while hidden
	 * takes a sprite from the pool and copies the front sprite's position, rotation and scale onto
	 * it. Leaving detaches both sprites and returns any back sprite to the pool.
	 */
	public void setInSceneInit(boolean inScene) {
		this.inScene = inScene;
		if (inScene) {
			if (sichtbar) {
				sprite.setVisible(true);
				if (verdecktSprite != null) {
					UIContext.context.getSpGroup().detachChild(verdecktSprite);
					UIContext.context.getRueckSeitenPuffer().add(verdecktSprite);
					verdecktSprite = null;
				}
				UIContext.context.getSpGroup().detachChild(sprite);
				UIContext.context.getSpGroup().attachChild(sprite);
			} else {
				verdecktSprite = UIContext.context.getRueckSeitenPuffer().remove(0);
				verdecktSprite.setPosition(sprite.getX(), sprite.getY());
				verdecktSprite.setRotation(sprite.getRotation());
				verdecktSprite.setScale(sprite.getScaleX());
				verdecktSprite.setVisible(true);
				UIContext.context.getSpGroup().detachChild(sprite);
				UIContext.context.getSpGroup().detachChild(verdecktSprite);
				UIContext.context.getSpGroup().attachChild(verdecktSprite);
			}
		} else {
			UIContext.context.getSpGroup().detachChild(sprite);
			if (verdecktSprite != null) { 
				UIContext.context.getSpGroup().detachChild(verdecktSprite);
				UIContext.context.getRueckSeitenPuffer().add(verdecktSprite);
				verdecktSprite = null;
			}
		}
	}

	public Sprite getVerdecktSprite() {
		return verdecktSprite;
	}

	public void setVerdecktSprite(Sprite verdecktSprite) {
		this.verdecktSprite = verdecktSprite;
	}

	
}
