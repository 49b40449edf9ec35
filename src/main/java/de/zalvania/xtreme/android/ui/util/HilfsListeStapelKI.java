package de.zalvania.xtreme.android.ui.util;

/**
 * Hilfs-Objekt für die KI bei Phasen mit zwei Stapeln: Wert des ersten und
 * des zweiten Stapels und die Anzahl der dafür benötigten Joker
 */
public class HilfsListeStapelKI {

	private final int wert1;
	private final int wert2;
	private final int joker;

	public HilfsListeStapelKI(int wert1, int wert2, int joker) {
		this.wert1 = wert1;
		this.wert2 = wert2;
		this.joker = joker;
	}

	public int getWert1() {
		return wert1;
	}

	public int getWert2() {
		return wert2;
	}

	public int getJoker() {
		return joker;
	}
}
