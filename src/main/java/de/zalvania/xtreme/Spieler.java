/*
 * Holds one player's state: name, points, hand, current phase, flags for the running turn, network
 * identifiers and ten stage flags. Kartenstapel reads getHandKarten directly to test whether a
 * card is held. It also sends getClientID of the first player as the device ID in its network
 * message. resetSpieler clears the per-round state and keeps name, points, phase, identity and
 * stage flags.
 */
package de.zalvania.xtreme;

import de.zalvania.xtreme.android.ui.XTreme10UIActivity;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.phase.Phase;

import java.util.ArrayList;

public class Spieler {
	private String name;
	private int punkte = 0;
	
	// Hand des Spielers
	private ArrayList<Karte> handKarten = new ArrayList<Karte>();
	/******* Voraussetzungen für Spielzug ******/
	private Phase phase;
	/**
	 * Turn flags, cleared by resetSpieler together with the hand and the two card lists below.
	 */
	private boolean aussetzen = false;
	private boolean schonGezogen = false;
	private boolean schonRunterGelegt = false;
	
	/**
	 * The getters return these live lists; resetSpieler empties them in place instead of replacing
	 * them.
	 */
	private ArrayList<Karte> weggeworfeneKarten = new ArrayList<Karte>();
	private ArrayList<Karte> gezogeneKarten = new ArrayList<Karte>();
	
	/*******  Voraussetzungen Ende ******/
	
	// Netzwerk
	private String clientID;
	/**
	 * Network identity; resetSpieler leaves these untouched.
	 */
	private long connectionID;
	
	private String IP;

	/**
	 * Written only through setMensch, which also updates the UI.
	 */
	private boolean mensch;
	private String avatarname;
	
	// Spielstufen
	private boolean stufe1G;
	private boolean stufe2G;
	private boolean stufe3G;
	private boolean stufe4G;
	private boolean stufe5G;
	private boolean stufe6G;
	private boolean stufe7G;
	private boolean stufe8G;
	private boolean stufe9G;
	private boolean stufe10G;
	
	/**
	 * Leaves name, phase and avatar null; the other constructor sets them through the setters.
	 */
	public Spieler() {
	}
	
	public Spieler(String name, Phase phase, String avatarname) {
		this.setAvatarname(avatarname);
		this.setName(name);
		this.setPhase(phase);
	}
	
	/**
	 * Clears in place, so references to the hand list held elsewhere see the empty hand; punkte
	 * and phase are kept.
	 */
	public void resetSpieler() {
		aussetzen = false;
        handKarten.clear();
        schonGezogen = false;
        schonRunterGelegt = false;
        weggeworfeneKarten.clear();
        gezogeneKarten.clear();
	}
	
	/**
	 * Returns the live list, not a copy; callers that add or remove cards change the hand.
	 */
	public ArrayList<Karte> getHandKarten() {
		return handKarten;
	}

	public void setHandKarten(ArrayList<Karte> handKarten) {
		this.handKarten = handKarten;
	}
	
	public int getHandKartenAnzahl() {
		return handKarten.size();
	}
	
	/**
	 * A null card is ignored, so a null from an empty pile adds nothing to the hand.
	 */
	public void aufnehmenKarte(Karte karte) {
		if (karte != null) {
			handKarten.add(karte);
		}
	}
	
	// Karte an einer bestimmten Position der Hand einfügen
	public void aufnehmenKarte(Karte karte,int position) {
		// position may range from 0 to the hand size; a value outside that range makes ArrayList
		// throw IndexOutOfBoundsException.
		if (karte != null) {
			handKarten.add(position,karte);
		}
	}

	/**
	 * Unlike insertion, an invalid position returns null instead of throwing; with three cards,
	 * position 3 gives null.
	 */
	public Karte abwerfenKarte(int position) {
		if (position >= 0 && position < handKarten.size()) {
			return handKarten.remove(position);
		} else return null;
	}
	
	@Override
	public String toString() {
		// Name, points and phase on one line, then each hand card on its own tab-indented line.
		StringBuilder sb = new StringBuilder();
		sb.append(this.getName());
		sb.append(" - Punkte: ");
		sb.append(this.getPunkte());
		sb.append(" Phase: ");
		sb.append(this.phase);
		sb.append("\n\t");
		for (int i=0;i<handKarten.size();i++) {
			sb.append(handKarten.get(i));
			sb.append("\n\t");
		}
		return sb.toString();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPunkte() {
		return punkte;
	}

	public void setPunkte(int punkte) {
		this.punkte = punkte;
	}

	public Phase getPhase() {
		return phase;
	}

	public void setPhase(Phase phase) {
		this.phase = phase;
	}

	public boolean isAussetzen() {
		return aussetzen;
	}

	public void setAussetzen(boolean aussetzen) {
		this.aussetzen = aussetzen;
	}

	public boolean isSchonGezogen() {
		return schonGezogen;
	}

	public void setSchonGezogen(boolean schonGezogen) {
		this.schonGezogen = schonGezogen;
	}

	public boolean isSchonRunterGelegt() {
		return schonRunterGelegt;
	}

	public void setSchonRunterGelegt(boolean schonRunterGelegt) {
		this.schonRunterGelegt = schonRunterGelegt;
	}

	public ArrayList<Karte> getWeggeworfeneKarten() {
		return weggeworfeneKarten;
	}

	public void setWeggeworfeneKarten(ArrayList<Karte> weggeworfeneKarten) {
		this.weggeworfeneKarten = weggeworfeneKarten;
	}

	public ArrayList<Karte> getGezogeneKarten() {
		return gezogeneKarten;
	}

	public void setGezogeneKarten(ArrayList<Karte> gezogeneKarten) {
		this.gezogeneKarten = gezogeneKarten;
	}

	public String getAvatarname() {
		return avatarname;
	}

	public void setAvatarname(String avatarname) {
		this.avatarname = avatarname;
	}

	public boolean isMensch() {
		return mensch;
	}

	public void setMensch(boolean mensch) {
		this.mensch = mensch;
		// Passes the flag on to XTreme10UIActivity.setMenschSichtbar, so this setter has a UI side
		// effect.
		XTreme10UIActivity.setMenschSichtbar(this, mensch);
	}

	/**
	 * Each of the ten stage flags has a plain getter and setter, and resetSpieler keeps them.
	 */
	public boolean isStufe1G() {
		return stufe1G;
	}

	public void setStufe1G(boolean stufe1g) {
		stufe1G = stufe1g;
	}

	public boolean isStufe2G() {
		return stufe2G;
	}

	public void setStufe2G(boolean stufe2g) {
		stufe2G = stufe2g;
	}

	public boolean isStufe3G() {
		return stufe3G;
	}

	public void setStufe3G(boolean stufe3g) {
		stufe3G = stufe3g;
	}

	public boolean isStufe4G() {
		return stufe4G;
	}

	public void setStufe4G(boolean stufe4g) {
		stufe4G = stufe4g;
	}

	public boolean isStufe5G() {
		return stufe5G;
	}

	public void setStufe5G(boolean stufe5g) {
		stufe5G = stufe5g;
	}

	public boolean isStufe6G() {
		return stufe6G;
	}

	public void setStufe6G(boolean stufe6g) {
		stufe6G = stufe6g;
	}

	public boolean isStufe7G() {
		return stufe7G;
	}

	public void setStufe7G(boolean stufe7g) {
		stufe7G = stufe7g;
	}

	public boolean isStufe8G() {
		return stufe8G;
	}

	public void setStufe8G(boolean stufe8g) {
		stufe8G = stufe8g;
	}

	public boolean isStufe9G() {
		return stufe9G;
	}

	public void setStufe9G(boolean stufe9g) {
		stufe9G = stufe9g;
	}

	public boolean isStufe10G() {
		return stufe10G;
	}

	public void setStufe10G(boolean stufe10g) {
		stufe10G = stufe10g;
	}

	public String getClientID() {
		return clientID;
	}

	public void setClientID(String deviceID) {
		// The parameter is stored as the client ID, which Kartenstapel sends as the device ID.
		this.clientID = deviceID;
	}

	public long getConnectionID() {
		return connectionID;
	}

	public void setConnectionID(long connectionID) {
		this.connectionID = connectionID;
	}

	public String getIP() {
		return IP;
	}

	public void setIP(String ip) {
		IP = ip;
	}


}
