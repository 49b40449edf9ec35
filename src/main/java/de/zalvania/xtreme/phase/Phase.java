/*
 * A phase is an ordered list of Legevariante requirements, one to three given singly or any number
 * as a list. toString joins them with " und ", and getLegevarianten hands out the internal list
 * itself, so callers can change it.
 */
package de.zalvania.xtreme.phase;

import java.util.ArrayList;

public class Phase {

	private ArrayList<Legevariante> legevarianten;

	public Phase(final Legevariante legevariante) {
		legevarianten = new ArrayList<Legevariante>();
		legevarianten.add(legevariante);
	}

	public Phase(final Legevariante legevariante, final Legevariante zweiteLegevariante) {
		legevarianten = new ArrayList<Legevariante>();
		legevarianten.add(legevariante);
		legevarianten.add(zweiteLegevariante);
	}

	public Phase(final Legevariante legevariante, final Legevariante zweiteLegevariante,
			final Legevariante dritteLegevariante) {
		legevarianten = new ArrayList<Legevariante>();
		legevarianten.add(legevariante);
		legevarianten.add(zweiteLegevariante);
		legevarianten.add(dritteLegevariante);
	}

	public Phase(final ArrayList<Legevariante> legevarianten) {
		this.legevarianten = new ArrayList<Legevariante>();
		// Keeps the caller's list rather than a copy, so later changes to that list show up in
		// this phase.
		this.legevarianten = legevarianten;
	}

	@Override
	public String toString() {
		// Two variants print as "A und B", and an empty list gives an empty string.
		final StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < getLegevarianten().size(); i++) {
			if (i > 0) {
				buffer.append(" und ");
			}
			buffer.append(getLegevarianten().get(i));
		}
		return buffer.toString();
	}

	/**
	 * @return the legevarianten
	 */
	public ArrayList<Legevariante> getLegevarianten() {
		return legevarianten;
	}
}
