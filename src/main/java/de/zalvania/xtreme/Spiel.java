/*
 * Holds the state of one game: the draw and discard piles, four players, the player whose turn it
 * is, and ten phases. The constructor stores the names and runs initSpiel. initSpiel builds the
 * phases first, because every player starts on phasen.get(0), and calls Util.initKartenstapel. It
 * then adds the local player and three opponents, gives the first turn to the local player and
 * deals with Util.kartenAusteilen.
 */
package de.zalvania.xtreme;

import de.zalvania.xtreme.android.ui.util.UIHelper;
import de.zalvania.xtreme.phase.Phase;
import de.zalvania.xtreme.phase.Stapel;
import de.zalvania.xtreme.phase.Strasse;
import de.zalvania.xtreme.util.Util;

import java.util.ArrayList;

public class Spiel {
	
	// Kartenstapel
	private Kartenstapel ziehStapel = new Kartenstapel(UIHelper.getZiehstapelX(),UIHelper.getZiehstapelY(),false);
	/**
	 * Both piles take their positions from UIHelper when the game is created; the draw pile is
	 * hidden and the discard pile is shown.
	 */
	private Kartenstapel ablageStapel = new Kartenstapel(UIHelper.getAblagestapelX(),UIHelper.getAblagestapelY(),true);
	
	// Spieler
	private ArrayList<Spieler> spielerListe = new ArrayList<Spieler>();
	private Spieler aktuellerSpieler = null;
	
	// Phasen
	private ArrayList<Phase> phasen = new ArrayList<Phase>(); 
	
	// Namen und Avatare der Spieler
	private ArrayList<String> avatars;
	private String avatarname;
	private String nickname;

	
	/**
	 * gegnerNamen must hold at least three names, since initSpiel reads indices 0 to 2; the list
	 * itself is kept as avatars.
	 */
	public Spiel(String nickname, String avatarname, ArrayList<String> gegnerNamen) {
		avatars = gegnerNamen;
		this.avatarname = avatarname;
		this.nickname = nickname;
	
		initSpiel();
		
	}

	
	private void initSpiel() {

		// Phases stay in this order; each is built from one or two Stapel or Strasse requirements,
		// each with a count and a flag.
		phasen.add(new Phase(new Stapel(3,false),new Strasse(4,false)));
		phasen.add(new Phase(new Stapel(3,false),new Stapel(4,false)));
		phasen.add(new Phase(new Stapel(4,false),new Strasse(4,false)));
		phasen.add(new Phase(new Stapel(4,true),new Strasse(5,false)));
		phasen.add(new Phase(new Strasse(8,false)));
		phasen.add(new Phase(new Stapel(4,false),new Stapel(4,false)));
		phasen.add(new Phase(new Strasse(9,false)));
		phasen.add(new Phase(new Stapel(7,true)));
		phasen.add(new Phase(new Stapel(3,false),new Strasse(5,false)));
		phasen.add(new Phase(new Stapel(5,false),new Stapel(3,false)));
		
		Util.initKartenstapel(this);
		// 1. Spieler
		spielerListe.add(new Spieler(nickname,phasen.get(0), avatarname));
		// 2. Spieler
		spielerListe.add(new Spieler(avatars.get(0),phasen.get(0),null));
		// 3. Spieler
		spielerListe.add(new Spieler(avatars.get(1),phasen.get(0),null));
		// 4. Spieler
		spielerListe.add(new Spieler(avatars.get(2),phasen.get(0),null));

	
		
		// Erster Spieler ist am Zug
		setAktuellerSpieler(spielerListe.get(0));
		
		// Dealing comes last, once all four players exist and the turn is set.
		Util.kartenAusteilen(this);
	}

	public Kartenstapel getZiehStapel() {
		return ziehStapel;
	}

	public Kartenstapel getAblageStapel() {
		return ablageStapel;
	}

	public ArrayList<Spieler> getSpielerListe() {
		return spielerListe;
	}
	
	public Spieler getAktuellerSpieler() {
		return aktuellerSpieler;
	}

	public void setAktuellerSpieler(Spieler aktuellerSpieler) {
		this.aktuellerSpieler = aktuellerSpieler;
	}
	
	public ArrayList<Phase> getPhasen() {
		return phasen;
	}

	public String getAvatarname() {
		return avatarname;
	}

	public void setAvatarname(String avatarname) {
		this.avatarname = avatarname;
	}
	
	public ArrayList<String> getAvatars() {
		return avatars;
	}

	public void setAvatars(ArrayList<String> avatars) {
		this.avatars = avatars;
	}

	 

}
