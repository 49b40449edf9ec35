/*
 * Carries one multiplayer command between devices as a flat string. getMessageString writes eleven
 * fields, each closed by the same separator character, and the String constructor reads them back
 * in that exact order, so both must change together. Players travel as numbers converted through
 * UIContext, while cards and the discard spot travel as their getCode values and are looked up
 * again on receipt. iniO is stored and exposed but is not part of the string.
 */
package de.zalvania.xtreme.android.ui.util;

import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.util.Util;

import java.util.ArrayList;
import java.util.Iterator;

public class UebergabeMehrspieler {
    
    private String befehl;
    private long spielID;
    private String deviceID;
    private Spieler aktSpieler;
    private Spieler zielSpieler;
    private Karte aktKarte;
    private Abwurfort abwurf;
    /**
     * Card lists travel as codes, each followed by '$'. After parsing, karten2 stays null when the
     * string ends right after the karten1 field.
     */
    private ArrayList<Karte> karten1, karten2;
    private InitialesKartenObjekt iniO;
    /**
     * Sent as "1" or "0". When parsing, only 1 reads as true.
     */
    private boolean links, legeRichtigRum;
    
    /**
     * Used to build an outgoing message through the setters before calling getMessageString. Every
     * field starts as null, zero or false.
     */
    public UebergabeMehrspieler() {
    	
    }
    
	/**
	 * Parses a string shaped like getMessageString output. Here a is the start of the current
	 * field and b is the index of its closing separator, and each step moves a to b + 1. A missing
	 * separator makes indexOf return -1 and substring throw, and a non-numeric number field makes
	 * parseInt throw NumberFormatException. Example with S as separator: "XS7SdS0S1SS2S1S0S5$6$SS"
	 * gives befehl X, spielID 7, no aktKarte, abwurf code 2, links true, legeRichtigRum false,
	 * karten1 codes 5 and 6, and an empty karten2.
	 */
	public UebergabeMehrspieler(String befehlStr) {
	
		int a, b;
		int temp;
		// Befehl
		a = 0;
		b = befehlStr.indexOf("\ua76a");
		befehl = befehlStr.substring(a, b);
		// Spiel Id
		a = b + 1;
		b = befehlStr.indexOf("\ua76a", a);
		spielID = Long.parseLong(befehlStr.substring(a, b));
		// Device Id
		a = b + 1;
		b = befehlStr.indexOf("\ua76a", a);
		deviceID = befehlStr.substring(a, b);
		// aktSpieler
		a = b + 1;
		b = befehlStr.indexOf("\ua76a", a);
		temp = Integer.parseInt(befehlStr.substring(a, b));
		// UIContext turns the received number into a local player. The sender wrote it with
		// getServerIndexVonSpieler.
		aktSpieler = UIContext.context.getRichtigenSpielerAnhandVonVerschiebung(temp);
		// zielSpieler
		a = b + 1;
		b = befehlStr.indexOf("\ua76a", a);
		temp = Integer.parseInt(befehlStr.substring(a, b));
		zielSpieler = UIContext.context.getRichtigenSpielerAnhandVonVerschiebung(temp);
		// Aktkarte
		a = b + 1;
		b = befehlStr.indexOf("\ua76a", a);
		// An empty field, where the separator follows the previous one directly, means no card. A
		// code that matches no card also leaves aktKarte null.
		if (a == b) {
			aktKarte = null;
		} else {
			temp = Integer.parseInt(befehlStr.substring(a, b));
			Iterator<Karte> iter = Util.getAlleKarten().iterator();
			Karte k;
			while(iter.hasNext()){
				k = iter.next();
				if (k.getCode() == temp) {
					aktKarte = k;
					break;
				}
			}
		}
		// Abwurfort
		a = b + 1;
		b = befehlStr.indexOf("\ua76a", a);
		if (a == b) {
			abwurf = null;
		} else {
			temp = Integer.parseInt(befehlStr.substring(a, b));
			for (Ablagemoeglichkeit ao: UIContext.context.getAblageorte()) {
				// Only objects whose runtime class is exactly Abwurfort can match, so subclasses
				// are skipped.
				if (ao.getClass() == Abwurfort.class) {
					Abwurfort a0 = (Abwurfort) ao;
					if (a0.getCode() == temp) {
						abwurf = a0;
						break;
					}
				}
			}
		}
		// Links
		a = b + 1;
		b = befehlStr.indexOf("\ua76a", a);
		temp = Integer.parseInt(befehlStr.substring(a, b));
		// Any value other than 1 reads as false.
		links = (temp == 1);
		// Richtig rum
		a = b + 1;
		b = befehlStr.indexOf("\ua76a", a);
		temp = Integer.parseInt(befehlStr.substring(a, b));
		legeRichtigRum = (temp == 1);
		// Karten 1
		a = b + 1;
		b = befehlStr.indexOf("\ua76a", a);
		String kartenstr = befehlStr.substring(a, b);
		temp = kartenstr.indexOf("$");
		a = 0;
		karten1 = new ArrayList<Karte>();
		// Each code ends with '$', so text after the last '$' is ignored, an empty field gives an
		// empty list, and unknown codes are dropped. For "5$6$", temp 1 yields 5, then a becomes 2
		// and temp 3 yields 6, then indexOf returns -1 and the loop stops.
		while (temp!= -1) {
			int z = Integer.parseInt(kartenstr.substring(a, temp));
			for (Karte k:Util.getAlleKarten()) {
				if (k.getCode() == z) {
					karten1.add(k);
					break;
				}
			}
			a = temp + 1;
			temp = kartenstr.indexOf("$", a);
		}
		// Karten 2
		a = b + 1;
		// karten2 is read only if characters remain after karten1. getMessageString always closes
		// karten2 with a separator, so its output gives an empty list here, not null.
		if (a < befehlStr.length()) {			
			b = befehlStr.indexOf("\ua76a", a);
			kartenstr = befehlStr.substring(a, b);
			temp = kartenstr.indexOf("$");
			a = 0;
			karten2 = new ArrayList<Karte>();
			while (temp!= -1) {
				int z = Integer.parseInt(kartenstr.substring(a, temp));
				for (Karte k:Util.getAlleKarten()) {
					if (k.getCode() == z) {
						karten2.add(k);
						break;
					}
				}
				a = temp + 1;
				temp = kartenstr.indexOf("$", a);
			}
		}
	}

	/**
	 * Writes the fields in the order the String constructor reads them, with a separator after
	 * each one, including the last. A null aktKarte or abwurf becomes an empty field, and a null
	 * card list is written like an empty one.
	 */
	public String getMessageString() {
		StringBuffer result = new StringBuffer();
		Karte k;
		result.append(befehl);						      // Befehl
		result.append("\ua76a");
		result.append(spielID);				        	  // Spiel Id
		result.append("\ua76a");
		result.append(deviceID);					      // Device Id
		result.append("\ua76a");
		result.append(UIContext.context.getServerIndexVonSpieler(aktSpieler));	  // aktSpieler
		result.append("\ua76a");
		result.append(UIContext.context.getServerIndexVonSpieler(zielSpieler));	  // zielSpieler
		result.append("\ua76a");
		k = aktKarte;
		if (k != null) {
			result.append(k.getCode());	          	      // Aktkarte
		}
		result.append("\ua76a");
		if (abwurf != null) {
			result.append(abwurf.getCode());	      	  // Abwurfort
		}
		result.append("\ua76a");
		if (links) {								      // Links
			result.append("1");
		} else {
			result.append("0");
		}
		result.append("\ua76a");
		if (legeRichtigRum) {								  // Richtig rum
			result.append("1");
		} else {
			result.append("0");
		}
		result.append("\ua76a");
		if (karten1 != null) {
			for (Karte ka : karten1) {				  // Karten 1
				result.append(ka.getCode());
				result.append("$");
			}
		}
		result.append("\ua76a");
		if (karten2 != null) {
			for (Karte ka : karten2) {			      // Karten 2
				result.append(ka.getCode());
				result.append("$");
			}
		}
		result.append("\ua76a");
		
	    return result.toString();
	}

	public String getBefehl() {
		return befehl;
	}

	public void setBefehl(String befehl) {
		this.befehl = befehl;
	}

	public Spieler getAktSpieler() {
		return aktSpieler;
	}

	public void setAktSpieler(Spieler aktSpieler) {
		this.aktSpieler = aktSpieler;
	}

	public Spieler getZielSpieler() {
		return zielSpieler;
	}

	public void setZielSpieler(Spieler zielSpieler) {
		this.zielSpieler = zielSpieler;
	}

	public Karte getAktKarte() {
		return aktKarte;
	}

	public void setAktKarte(Karte aktKarte) {
		this.aktKarte = aktKarte;
	}

	public ArrayList<Karte> getKarten1() {
		return karten1;
	}

	public void setKarten1(ArrayList<Karte> karten1) {
		this.karten1 = karten1;
	}

	public ArrayList<Karte> getKarten2() {
		return karten2;
	}

	public void setKarten2(ArrayList<Karte> karten2) {
		this.karten2 = karten2;
	}

	public boolean isLinks() {
		return links;
	}

	public void setLinks(boolean links) {
		this.links = links;
	}

	public Abwurfort getAbwurf() {
		return abwurf;
	}

	public void setAbwurf(Abwurfort abwurf) {
		this.abwurf = abwurf;
	}

	public boolean isLegeRichtigRum() {
		return legeRichtigRum;
	}

	public void setLegeRichtigRum(boolean legeRichtigRum) {
		this.legeRichtigRum = legeRichtigRum;
	}

	public InitialesKartenObjekt getIniO() {
		return iniO;
	}

	public void setIniO(InitialesKartenObjekt iniO) {
		this.iniO = iniO;
	}

	public long getSpielID() {
		return spielID;
	}

	public void setSpielID(long spielID) {
		this.spielID = spielID;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	
	
}
