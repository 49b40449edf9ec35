package de.zalvania.xtreme.util;

/**
 * Enum for colors of cards.
 * 
 * Card colors: yellow, green, purple, red.
 */
public enum Farbe {
	/**
	 * Yellow colored card.
	 */
	GELB,

	/**
	 * Green colored card.
	 */
	GRUEN,

	/**
	 * Purple colored card.
	 */
	LILA,

	/**
	 * Red colored card.
	 */
	ROT;
}
