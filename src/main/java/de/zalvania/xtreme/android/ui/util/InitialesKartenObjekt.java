package de.zalvania.xtreme.android.ui.util;

import de.zalvania.xtreme.android.ui.XTreme10UIActivity;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.util.Util;

import java.util.ArrayList;

/**
 * Each value appears once in the message, in the order the fields are read in the String
 * constructor; the declaration order here differs from the wire order.
 */
public class InitialesKartenObjekt {

	/**
	 * The four kartenSP lists are the first four card fields on the wire, written and read in slot
	 * order 1 to 4; the order of Karte objects within a list survives a round trip.
	 */
	private ArrayList<Karte> kartenSP1;
	private ArrayList<Karte> kartenSP2;
	private ArrayList<Karte> kartenSP3;
	private ArrayList<Karte> kartenSP4;
	/**
	 * Eight abwurf lists, sent as abwurf1SP1, abwurf2SP1, abwurf1SP2, abwurf2SP2 and so on, so the
	 * slot number varies more slowly than the pile number.
	 */
	private ArrayList<Karte> abwurf1SP1;
	private ArrayList<Karte> abwurf2SP1;
	private ArrayList<Karte> abwurf1SP2;
	private ArrayList<Karte> abwurf2SP2;
	private ArrayList<Karte> abwurf1SP3;
	private ArrayList<Karte> abwurf2SP3;
	private ArrayList<Karte> abwurf1SP4;
	private ArrayList<Karte> abwurf2SP4;
	/**
	 * ablageStapel and ziehStapel are the last two fields of the message, ziehStapel being the
	 * very last.
	 */
	private ArrayList<Karte> ablageStapel;
	private ArrayList<Karte> ziehStapel;
	/**
	 * These switches travel as "1" for true and "0" for false. On reading, only the integer 1
	 * gives true.
	 */
	private boolean gemeinsameStufen;
	private boolean schwereKI;
	private boolean mitJoker;
	private boolean mitAussetzen;
	private boolean normaleGeschwindigkeit;
	/**
	 * Sent first and parsed with Integer.parseInt, so a message whose first field is not an
	 * integer makes the String constructor throw NumberFormatException.
	 */
	private int ichIndex;
	private String clientID;
	/**
	 * Parsed with Long.parseLong, unlike the other numeric fields, which are parsed as int.
	 */
	private long spielID;
	/**
	 * -1 means not set; getMessageString then derives the value from which UI marker is visible.
	 * The String constructor always overwrites it with the received number.
	 */
	private int spielerDran = -1;
	
	/**
	 * Four flags sent right after spielerDran and before the rule switches.
	 */
	private boolean mensch1;
	private boolean mensch2;
	private boolean mensch3;
	private boolean mensch4;
	
	/**
	 * Ten flags sent after the four abwurfRichtig flags and before the card lists. They are stored
	 * and echoed unchanged and are not interpreted in this class.
	 */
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
	 * The abwurfRichtig and aussetzen fields are filled from the message, but getMessageString
	 * never writes them. It recomputes both groups from the live game instead, so a received value
	 * is not sent back as is.
	 */
	private boolean abwurfRichtig1;
	private boolean abwurfRichtig2;
	private boolean abwurfRichtig3;
	private boolean abwurfRichtig4;
	private boolean aussetzen1;
	private boolean aussetzen2;
	private boolean aussetzen3;
	private boolean aussetzen4;
		
	/**
	 * Sent verbatim with no escaping. A null value is written by StringBuffer.append as the text
	 * "null" and is read back as that text, not as null. avatar1 also serves as the key into the
	 * UI's availableAvatarsSchein map.
	 */
	private String nickSP1;
	private String nickSP2;
	private String nickSP3;
	private String nickSP4;
	private String avatar1;
	private String avatar2;
	private String avatar3;
	private String avatar4;
	/**
	 * The punkte values are plain ints, sent in decimal and read back with Integer.parseInt.
	 */
	private int punkteSP1;
	private int punkteSP2;
	private int punkteSP3;
	private int punkteSP4;

	/**
	 * Besides being sent, each stufe value is used by getMessageString as an index into the game's
	 * phase list, so it must lie within that list's bounds.
	 */
	private int stufe1;
	private int stufe2;
	private int stufe3;
	private int stufe4;
	

	/**
	 * Leaves every list null. A caller must set all fourteen lists through the setters before
	 * getMessageString, which iterates over each of them.
	 */
	public InitialesKartenObjekt() {
	}
	
	/**
	 * Parses a message built by getMessageString. vorher marks the start of the current field and
	 * nachher the next separator at or after it; each field is substring(vorher, nachher), after
	 * which vorher skips past the separator. Every field, the last one included, must end with a
	 * separator, because an indexOf of -1 makes substring throw StringIndexOutOfBoundsException.
	 * Example: a message starting "3", separator, "abc", separator gives nachher=1 and ichIndex=3,
	 * then vorher=2, nachher=5 and clientID="abc".
	 */
	public InitialesKartenObjekt(String initialesKartenObjektString) {
		
		int vorher = 0;
		int nachher = initialesKartenObjektString.indexOf("\ua76a");
		
		// vorher is 0 here, so the first field runs from the start of the message up to the first
		// separator.
		ichIndex = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher));

		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		clientID = initialesKartenObjektString.substring(vorher, nachher);
				
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		// An empty field or a non-digit here throws NumberFormatException, as for every numeric
		// field.
		spielID = Long.parseLong(initialesKartenObjektString.substring(vorher, nachher));
				
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		// Overwrites the -1 default, so a parsed object never falls back to the UI-marker logic
		// unless -1 itself was sent.
		spielerDran = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher));
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		// Only the integer 1 gives true: 0, 2 or -1 all give false, "01" also gives true, and an
		// empty or non-numeric field throws NumberFormatException. The same rule holds for every
		// flag read below.
		mensch1 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);

		mensch2 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;

		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		mensch3 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
				
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		mensch4 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		gemeinsameStufen = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
				
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		schwereKI = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		mitJoker = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		mitAussetzen = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		normaleGeschwindigkeit = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
				
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		// The nick fields are taken verbatim, so an empty field gives an empty string and a sent
		// "null" stays the text "null".
		nickSP1 = initialesKartenObjektString.substring(vorher, nachher);
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		nickSP2 = initialesKartenObjektString.substring(vorher, nachher);
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		nickSP3 = initialesKartenObjektString.substring(vorher, nachher);
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		nickSP4 = initialesKartenObjektString.substring(vorher, nachher);
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		// The avatar strings follow the nicks in slot order 1 to 4 and are read the same verbatim
		// way.
		avatar1 = initialesKartenObjektString.substring(vorher, nachher);
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		avatar2 = initialesKartenObjektString.substring(vorher, nachher);
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		avatar3 = initialesKartenObjektString.substring(vorher, nachher);
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		avatar4 = initialesKartenObjektString.substring(vorher, nachher);
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		// The four punkte values follow the avatars, then the four stufe values.
		punkteSP1 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher));
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		punkteSP2 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher));
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		punkteSP3 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher));
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		punkteSP4 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher));
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		stufe1 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher));
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		stufe2 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher));
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		stufe3 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher));
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		stufe4 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher));
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		// The received aussetzen flags are stored here, but getMessageString reads these positions
		// from the live player list instead.
		aussetzen1 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		aussetzen2 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		aussetzen3 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		aussetzen4 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		// The received abwurfRichtig flags are stored here, although getMessageString recomputes
		// these positions.
		abwurfRichtig1 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		abwurfRichtig2 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		abwurfRichtig3 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		abwurfRichtig4 = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		// The ten stufeG flags come last before the card lists, in order 1 to 10.
		stufe1G = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		stufe2G = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		stufe3G = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		stufe4G = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		stufe5G = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		stufe6G = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		stufe7G = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		stufe8G = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
		
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		stufe9G = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
				
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		stufe10G = Integer.parseInt(initialesKartenObjektString.substring(vorher, nachher)) == 1 ? true : false;
				
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		// From here on each field is a list of card codes, each ending in "$". np is the next "$"
		// inside s, and vorher is reused as a position within s, reset to 0. This works because
		// the next outer position is rebuilt from nachher, which the inner loop never changes.
		// Example: s = "12$7$" reads 12 with np=2, then 7 with vorher=3 and np=4, then stops at
		// np=-1, giving two cards. An empty s gives an empty list, and text after the last "$" is
		// ignored.
		String s = initialesKartenObjektString.substring(vorher, nachher);
		int np = s.indexOf("$");
		kartenSP1 = new ArrayList<Karte>();

		int intCode = 0;
		vorher = 0;
		while(np != -1) {
			// A code that is empty, as in "$$", or not an integer throws NumberFormatException and
			// aborts the whole parse.
			intCode = Integer.parseInt(s.substring(vorher, np));
			
			// Linear search through Util.getAlleKarten(). The first Karte whose getCode equals the
			// code is added as the element the loop yields, and break stops the search. A code
			// matching no card is skipped silently, so the list can end up shorter than the number
			// of codes sent.
			for (Karte karte : Util.getAlleKarten()) {
				if(karte.getCode() == intCode) {
					kartenSP1.add(karte);
					break; // gefunden, die for-Schleife kann abgebrochen werden
				}
			}

			vorher = np+1;
			np = s.indexOf("$", vorher);
		}
				
		// vorher goes back to positions in the whole message, starting just after the separator
		// that closed the kartenSP1 field.
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		s = initialesKartenObjektString.substring(vorher, nachher);
		np = s.indexOf("$");
		// Same code-list scheme for kartenSP2; each list gets a fresh ArrayList even when its
		// field is empty, so none of the fourteen lists is null after this constructor.
		kartenSP2 = new ArrayList<Karte>();

		vorher = 0;
		while(np != -1) {
			intCode = Integer.parseInt(s.substring(vorher, np));
			
			for (Karte karte : Util.getAlleKarten()) {
				if(karte.getCode() == intCode) {
					kartenSP2.add(karte);
					break; // gefunden, die for-Schleife kann abgebrochen werden
				}
			}

			vorher = np+1;
			np = s.indexOf("$", vorher);
		}
				
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		s = initialesKartenObjektString.substring(vorher, nachher);
		np = s.indexOf("$");
		kartenSP3 = new ArrayList<Karte>();

		vorher = 0;
		while(np != -1) {
			intCode = Integer.parseInt(s.substring(vorher, np));
			
			for (Karte karte : Util.getAlleKarten()) {
				if(karte.getCode() == intCode) {
					kartenSP3.add(karte);
					break; // gefunden, die for-Schleife kann abgebrochen werden
				}
			}

			vorher = np+1;
			np = s.indexOf("$", vorher);
		}
				
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		s = initialesKartenObjektString.substring(vorher, nachher);
		np = s.indexOf("$");
		kartenSP4 = new ArrayList<Karte>();

		vorher = 0;
		while(np != -1) {
			intCode = Integer.parseInt(s.substring(vorher, np));
			
			for (Karte karte : Util.getAlleKarten()) {
				if(karte.getCode() == intCode) {
					kartenSP4.add(karte);
					break; // gefunden, die for-Schleife kann abgebrochen werden
				}
			}

			vorher = np+1;
			np = s.indexOf("$", vorher);
		}
				
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		s = initialesKartenObjektString.substring(vorher, nachher);
		np = s.indexOf("$");
		// The abwurf lists come next, in the pairwise order abwurf1 then abwurf2 for each slot.
		abwurf1SP1 = new ArrayList<Karte>();

		vorher = 0;
		while(np != -1) {
			intCode = Integer.parseInt(s.substring(vorher, np));
			
			for (Karte karte : Util.getAlleKarten()) {
				if(karte.getCode() == intCode) {
					abwurf1SP1.add(karte);
					break; // gefunden, die for-Schleife kann abgebrochen werden
				}
			}

			vorher = np+1;
			np = s.indexOf("$", vorher);
		}
				
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		s = initialesKartenObjektString.substring(vorher, nachher);
		np = s.indexOf("$");
		abwurf2SP1 = new ArrayList<Karte>();

		vorher = 0;
		while(np != -1) {
			intCode = Integer.parseInt(s.substring(vorher, np));
			
			for (Karte karte : Util.getAlleKarten()) {
				if(karte.getCode() == intCode) {
					abwurf2SP1.add(karte);
					break; // gefunden, die for-Schleife kann abgebrochen werden
				}
			}

			vorher = np+1;
			np = s.indexOf("$", vorher);
		}
				
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		s = initialesKartenObjektString.substring(vorher, nachher);
		np = s.indexOf("$");
		abwurf1SP2 = new ArrayList<Karte>();

		vorher = 0;
		while(np != -1) {
			intCode = Integer.parseInt(s.substring(vorher, np));
			
			for (Karte karte : Util.getAlleKarten()) {
				if(karte.getCode() == intCode) {
					abwurf1SP2.add(karte);
					break; // gefunden, die for-Schleife kann abgebrochen werden
				}
			}

			vorher = np+1;
			np = s.indexOf("$", vorher);
		}
				
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		s = initialesKartenObjektString.substring(vorher, nachher);
		np = s.indexOf("$");
		abwurf2SP2 = new ArrayList<Karte>();

		vorher = 0;
		while(np != -1) {
			intCode = Integer.parseInt(s.substring(vorher, np));
			
			for (Karte karte : Util.getAlleKarten()) {
				if(karte.getCode() == intCode) {
					abwurf2SP2.add(karte);
					break; // gefunden, die for-Schleife kann abgebrochen werden
				}
			}

			vorher = np+1;
			np = s.indexOf("$", vorher);
		}
				
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		s = initialesKartenObjektString.substring(vorher, nachher);
		np = s.indexOf("$");
		abwurf1SP3 = new ArrayList<Karte>();

		vorher = 0;
		while(np != -1) {
			intCode = Integer.parseInt(s.substring(vorher, np));
			
			for (Karte karte : Util.getAlleKarten()) {
				if(karte.getCode() == intCode) {
					abwurf1SP3.add(karte);
					break; // gefunden, die for-Schleife kann abgebrochen werden
				}
			}

			vorher = np+1;
			np = s.indexOf("$", vorher);
		}
				
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		s = initialesKartenObjektString.substring(vorher, nachher);
		np = s.indexOf("$");
		abwurf2SP3 = new ArrayList<Karte>();

		vorher = 0;
		while(np != -1) {
			intCode = Integer.parseInt(s.substring(vorher, np));
			
			for (Karte karte : Util.getAlleKarten()) {
				if(karte.getCode() == intCode) {
					abwurf2SP3.add(karte);
					break; // gefunden, die for-Schleife kann abgebrochen werden
				}
			}

			vorher = np+1;
			np = s.indexOf("$", vorher);
		}
				
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		s = initialesKartenObjektString.substring(vorher, nachher);
		np = s.indexOf("$");
		abwurf1SP4 = new ArrayList<Karte>();

		vorher = 0;
		while(np != -1) {
			intCode = Integer.parseInt(s.substring(vorher, np));
			
			for (Karte karte : Util.getAlleKarten()) {
				if(karte.getCode() == intCode) {
					abwurf1SP4.add(karte);
					break; // gefunden, die for-Schleife kann abgebrochen werden
				}
			}

			vorher = np+1;
			np = s.indexOf("$", vorher);
		}
				
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		s = initialesKartenObjektString.substring(vorher, nachher);
		np = s.indexOf("$");
		abwurf2SP4 = new ArrayList<Karte>();

		vorher = 0;
		while(np != -1) {
			intCode = Integer.parseInt(s.substring(vorher, np));
			
			for (Karte karte : Util.getAlleKarten()) {
				if(karte.getCode() == intCode) {
					abwurf2SP4.add(karte);
					break; // gefunden, die for-Schleife kann abgebrochen werden
				}
			}

			vorher = np+1;
			np = s.indexOf("$", vorher);
		}
				
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		s = initialesKartenObjektString.substring(vorher, nachher);
		np = s.indexOf("$");
		// ablageStapel is the second-to-last field.
		ablageStapel = new ArrayList<Karte>();

		vorher = 0;
		while(np != -1) {
			intCode = Integer.parseInt(s.substring(vorher, np));
			
			for (Karte karte : Util.getAlleKarten()) {
				if(karte.getCode() == intCode) {
					ablageStapel.add(karte);
					break; // gefunden, die for-Schleife kann abgebrochen werden
				}
			}

			vorher = np+1;
			np = s.indexOf("$", vorher);
		}
				
		vorher = nachher + 1;
		nachher = initialesKartenObjektString.indexOf("\ua76a", vorher);
		
		s = initialesKartenObjektString.substring(vorher, nachher);
		np = s.indexOf("$");
		// ziehStapel is the last field. The separator that getMessageString appends after it is
		// what lets indexOf find its end here.
		ziehStapel = new ArrayList<Karte>();

		vorher = 0;
		while(np != -1) {
			intCode = Integer.parseInt(s.substring(vorher, np));
			
			for (Karte karte : Util.getAlleKarten()) {
				if(karte.getCode() == intCode) {
					ziehStapel.add(karte);
					break; // gefunden, die for-Schleife kann abgebrochen werden
				}
			}

			vorher = np+1;
			np = s.indexOf("$", vorher);
		}

	}


	public String getMessageString() {
	
		StringBuffer sb = new StringBuffer();
		
		sb.append(ichIndex).append("\ua76a");
		
		sb.append(clientID).append("\ua76a");
		
		sb.append(spielID).append("\ua76a");
		
		// When unset, the first visible marker decides, checked in a fixed order: the
		// availableAvatarsSchein entry for avatar1 gives 1, and spieler1ScheinBack,
		// spieler2ScheinBack and spieler3ScheinBack give 2, 3 and 4. If none is visible, nothing
		// is appended and the field is left empty.
		if(spielerDran == -1) {
			// noch nicht gesetzt: aus den sichtbaren Markierungen der UI ermitteln
			if(XTreme10UIActivity.availableAvatarsSchein.get(getAvatar1()).isVisible()) {
				sb.append("1"); 
			}else if(XTreme10UIActivity.spieler1ScheinBack.isVisible()) {
				sb.append("2"); 
			}else if(XTreme10UIActivity.spieler2ScheinBack.isVisible()) {
				sb.append("3"); 
			}else if(XTreme10UIActivity.spieler3ScheinBack.isVisible()) {
				sb.append("4"); 
			}
		}else {
			sb.append(spielerDran);
		}
		sb.append("\ua76a");
		
		// Each boolean is written as "1" or "0", matching the parse rule in the String
		// constructor.
		if(mensch1) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");
		
		if(mensch2) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");
		
		if(mensch3) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");
		
		if(mensch4) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");
		
		if(gemeinsameStufen) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");
		
		if(schwereKI) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");
		
		if(mitJoker) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");
		
		if(mitAussetzen) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");
		
		if(normaleGeschwindigkeit) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");
		
		// Strings are appended raw with no escaping, so a separator inside any of them would break
		// the field alignment for the receiver.
		sb.append(nickSP1).append("\ua76a");
		sb.append(nickSP2).append("\ua76a");
		sb.append(nickSP3).append("\ua76a");
		sb.append(nickSP4).append("\ua76a");
		
		sb.append(avatar1).append("\ua76a");
		sb.append(avatar2).append("\ua76a");
		sb.append(avatar3).append("\ua76a");
		sb.append(avatar4).append("\ua76a");
		
		sb.append(punkteSP1).append("\ua76a");
		sb.append(punkteSP2).append("\ua76a");
		sb.append(punkteSP3).append("\ua76a");
		sb.append(punkteSP4).append("\ua76a");
		
		sb.append(stufe1).append("\ua76a");
		sb.append(stufe2).append("\ua76a");
		sb.append(stufe3).append("\ua76a");
		sb.append(stufe4).append("\ua76a");
		
		// These flags come from isAussetzen on live player list entries 0 to 3, not from
		// aussetzen1 to aussetzen4. The list must therefore hold at least four entries, or get
		// throws IndexOutOfBoundsException.
		if(UIContext.context.getSpiel().getSpielerListe().get(0).isAussetzen()) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");

		if(UIContext.context.getSpiel().getSpielerListe().get(1).isAussetzen()) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");

		if(UIContext.context.getSpiel().getSpielerListe().get(2).isAussetzen()) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");

		if(UIContext.context.getSpiel().getSpielerListe().get(3).isAussetzen()) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");

		// This flag is computed from the live game, not taken from abwurfRichtig1. It looks up the
		// phase at index stufe1, and if that phase has exactly one Legevariante, it writes 1.
		// Otherwise, when the abwurf list that UIContext keeps for player list entry 0 holds more
		// than one element, it writes 1 only if that element's legevariante equals the phase's
		// first variant. With at most one element, it writes 1.
		if(UIContext.context.getSpiel().getPhasen().get(stufe1).getLegevarianten().size() == 1) {
			// bei nur einer Legerichtung ist alles immer richtig
			sb.append("1");
		}else {
			// pruefen, ob der Spieler in der Standardrichtung abgelegt hat
			if(UIContext.context.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe().get(0)).size() > 1) {
				if(UIContext.context.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe().get(0)).get(1).legevariante.equals(UIContext.context.getSpiel().getPhasen().get(stufe1).getLegevarianten().get(0))) {
					sb.append("1");	
				}else {
					sb.append("0");
				}
			}else {
				sb.append("1");
			}
		}
		sb.append("\ua76a");
		
		// Same computation for the second position, using stufe2, player list entry 1, and the
		// first element of that entry's abwurf list.
		if(UIContext.context.getSpiel().getPhasen().get(stufe2).getLegevarianten().size() == 1) {
			// bei nur einer Legerichtung ist alles immer richtig
			sb.append("1");
		}else {
			// pruefen, ob der Spieler in der Standardrichtung abgelegt hat
			if(UIContext.context.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe().get(1)).size() > 1) {
				if(UIContext.context.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe().get(1)).get(0).legevariante.equals(UIContext.context.getSpiel().getPhasen().get(stufe2).getLegevarianten().get(0))) {
					sb.append("1");	
				}else {
					sb.append("0");
				}
			}else {
				sb.append("1");
			}
		}
		sb.append("\ua76a");
		
		// Same computation for the third position, using stufe3 and player list entry 2.
		if(UIContext.context.getSpiel().getPhasen().get(stufe3).getLegevarianten().size() == 1) {
			// bei nur einer Legerichtung ist alles immer richtig
			sb.append("1");
		}else {
			// pruefen, ob der Spieler in der Standardrichtung abgelegt hat
			if(UIContext.context.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe().get(2)).size() > 1) {
				if(UIContext.context.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe().get(2)).get(0).legevariante.equals(UIContext.context.getSpiel().getPhasen().get(stufe3).getLegevarianten().get(0))) {
					sb.append("1");	
				}else {
					sb.append("0");
				}
			}else {
				sb.append("1");
			}
		}
		sb.append("\ua76a");
		
		// Same computation for the fourth position, using stufe4 and player list entry 3.
		if(UIContext.context.getSpiel().getPhasen().get(stufe4).getLegevarianten().size() == 1) {
			// bei nur einer Legerichtung ist alles immer richtig
			sb.append("1");
		}else {
			// pruefen, ob der Spieler in der Standardrichtung abgelegt hat
			if(UIContext.context.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe().get(3)).size() > 1) {
				if(UIContext.context.getSpielerAbwurf().get(UIContext.context.getSpiel().getSpielerListe().get(3)).get(0).legevariante.equals(UIContext.context.getSpiel().getPhasen().get(stufe4).getLegevarianten().get(0))) {
					sb.append("1");	
				}else {
					sb.append("0");
				}
			}else {
				sb.append("1");
			}
		}
		sb.append("\ua76a");
		
		// The ten stufeG flags are echoed from this object in order 1 to 10.
		if(stufe1G) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");
		
		if(stufe2G) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");
		
		if(stufe3G) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");
		
		if(stufe4G) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");
		
		if(stufe5G) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");
		
		if(stufe6G) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");
		
		if(stufe7G) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");
		
		if(stufe8G) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");
		
		if(stufe9G) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");
		
		if(stufe10G) {
			sb.append("1");
		}else {
			sb.append("0");
		}
		sb.append("\ua76a");
		
		// Each list is written as code then "$" for every card, so an empty list yields an empty
		// field and cards with codes 12 and 7 yield "12$7$". A null list throws
		// NullPointerException here.
		for (Karte karte : kartenSP1) {
			sb.append(karte.getCode()).append("$");
		}
		sb.append("\ua76a");
		
		for (Karte karte : kartenSP2) {
			sb.append(karte.getCode()).append("$");
		}
		sb.append("\ua76a");
		
		for (Karte karte : kartenSP3) {
			sb.append(karte.getCode()).append("$");
		}
		sb.append("\ua76a");
		
		for (Karte karte : kartenSP4) {
			sb.append(karte.getCode()).append("$");
		}
		sb.append("\ua76a");

		// The abwurf lists must keep the order abwurf1SP1, abwurf2SP1, abwurf1SP2 and so on,
		// because the String constructor assigns fields purely by position.
		for (Karte karte : abwurf1SP1) {
			sb.append(karte.getCode()).append("$");
		}
		sb.append("\ua76a");

		for (Karte karte : abwurf2SP1) {
			sb.append(karte.getCode()).append("$");
		}
		sb.append("\ua76a");

		for (Karte karte : abwurf1SP2) {
			sb.append(karte.getCode()).append("$");
		}
		sb.append("\ua76a");

		for (Karte karte : abwurf2SP2) {
			sb.append(karte.getCode()).append("$");
		}
		sb.append("\ua76a");

		for (Karte karte : abwurf1SP3) {
			sb.append(karte.getCode()).append("$");
		}
		sb.append("\ua76a");

		for (Karte karte : abwurf2SP3) {
			sb.append(karte.getCode()).append("$");
		}
		sb.append("\ua76a");

		for (Karte karte : abwurf1SP4) {
			sb.append(karte.getCode()).append("$");
		}
		sb.append("\ua76a");

		for (Karte karte : abwurf2SP4) {
			sb.append(karte.getCode()).append("$");
		}
		sb.append("\ua76a");

		// ablageStapel then ziehStapel close the message.
		for (Karte karte : ablageStapel) {
			sb.append(karte.getCode()).append("$");
		}
		sb.append("\ua76a");

		for (Karte karte : ziehStapel) {
			sb.append(karte.getCode()).append("$");
		}
		// This final separator is required: without it the String constructor's last indexOf would
		// return -1 and substring would throw.
		sb.append("\ua76a");
		
		return sb.toString();	
	}


	/**
	 * Returns the stored list itself, so changes made through it appear in the next
	 * getMessageString result.
	 */
	public ArrayList<Karte> getKartenSP1() {
		return kartenSP1;
	}


	/**
	 * Stores the given reference as is. A null here makes a later getMessageString throw when it
	 * iterates over the list.
	 */
	public void setKartenSP1(ArrayList<Karte> kartenSP1) {
		this.kartenSP1 = kartenSP1;
	}


	public ArrayList<Karte> getKartenSP2() {
		return kartenSP2;
	}


	public void setKartenSP2(ArrayList<Karte> kartenSP2) {
		this.kartenSP2 = kartenSP2;
	}


	public ArrayList<Karte> getKartenSP3() {
		return kartenSP3;
	}


	public void setKartenSP3(ArrayList<Karte> kartenSP3) {
		this.kartenSP3 = kartenSP3;
	}


	public ArrayList<Karte> getKartenSP4() {
		return kartenSP4;
	}


	public void setKartenSP4(ArrayList<Karte> kartenSP4) {
		this.kartenSP4 = kartenSP4;
	}


	/**
	 * The abwurf getters also return the stored lists themselves rather than copies.
	 */
	public ArrayList<Karte> getAbwurf1SP1() {
		return abwurf1SP1;
	}


	public void setAbwurf1SP1(ArrayList<Karte> abwurf1SP1) {
		this.abwurf1SP1 = abwurf1SP1;
	}


	public ArrayList<Karte> getAbwurf2SP1() {
		return abwurf2SP1;
	}


	public void setAbwurf2SP1(ArrayList<Karte> abwurf2SP1) {
		this.abwurf2SP1 = abwurf2SP1;
	}


	public ArrayList<Karte> getAbwurf1SP2() {
		return abwurf1SP2;
	}


	public void setAbwurf1SP2(ArrayList<Karte> abwurf1SP2) {
		this.abwurf1SP2 = abwurf1SP2;
	}


	public ArrayList<Karte> getAbwurf2SP2() {
		return abwurf2SP2;
	}


	public void setAbwurf2SP2(ArrayList<Karte> abwurf2SP2) {
		this.abwurf2SP2 = abwurf2SP2;
	}


	public ArrayList<Karte> getAbwurf1SP3() {
		return abwurf1SP3;
	}


	public void setAbwurf1SP3(ArrayList<Karte> abwurf1SP3) {
		this.abwurf1SP3 = abwurf1SP3;
	}


	public ArrayList<Karte> getAbwurf2SP3() {
		return abwurf2SP3;
	}


	public void setAbwurf2SP3(ArrayList<Karte> abwurf2SP3) {
		this.abwurf2SP3 = abwurf2SP3;
	}


	public ArrayList<Karte> getAbwurf1SP4() {
		return abwurf1SP4;
	}


	public void setAbwurf1SP4(ArrayList<Karte> abwurf1SP4) {
		this.abwurf1SP4 = abwurf1SP4;
	}


	public ArrayList<Karte> getAbwurf2SP4() {
		return abwurf2SP4;
	}


	public void setAbwurf2SP4(ArrayList<Karte> abwurf2SP4) {
		this.abwurf2SP4 = abwurf2SP4;
	}


	/**
	 * ziehStapel is serialised last, after ablageStapel.
	 */
	public ArrayList<Karte> getZiehStapel() {
		return ziehStapel;
	}


	public void setZiehStapel(ArrayList<Karte> ziehStapel) {
		this.ziehStapel = ziehStapel;
	}


	public ArrayList<Karte> getAblageStapel() {
		return ablageStapel;
	}


	public void setAblageStapel(ArrayList<Karte> ablageStapel) {
		this.ablageStapel = ablageStapel;
	}


	/**
	 * ichIndex is written as the first field of the message.
	 */
	public int getIchIndex() {
		return ichIndex;
	}


	public void setIchIndex(int ichIndex) {
		this.ichIndex = ichIndex;
	}


	public boolean isGemeinsameStufen() {
		return gemeinsameStufen;
	}


	public void setGemeinsameStufen(boolean gemeinsameStufen) {
		this.gemeinsameStufen = gemeinsameStufen;
	}


	public boolean isSchwereKI() {
		return schwereKI;
	}


	public void setSchwereKI(boolean schwereKI) {
		this.schwereKI = schwereKI;
	}


	public boolean isMitJoker() {
		return mitJoker;
	}


	public void setMitJoker(boolean mitJoker) {
		this.mitJoker = mitJoker;
	}


	public boolean isMitAussetzen() {
		return mitAussetzen;
	}


	public void setMitAussetzen(boolean mitAussetzen) {
		this.mitAussetzen = mitAussetzen;
	}


	public String getNickSP1() {
		return nickSP1;
	}


	public void setNickSP1(String nickSP1) {
		this.nickSP1 = nickSP1;
	}


	public String getNickSP2() {
		return nickSP2;
	}


	public void setNickSP2(String nickSP2) {
		this.nickSP2 = nickSP2;
	}


	public String getNickSP3() {
		return nickSP3;
	}


	public void setNickSP3(String nickSP3) {
		this.nickSP3 = nickSP3;
	}


	public String getNickSP4() {
		return nickSP4;
	}


	public void setNickSP4(String nickSP4) {
		this.nickSP4 = nickSP4;
	}


	/**
	 * getMessageString uses this value as the key into XTreme10UIActivity.availableAvatarsSchein
	 * when spielerDran is -1.
	 */
	public String getAvatar1() {
		return avatar1;
	}


	public void setAvatar1(String avatar1) {
		this.avatar1 = avatar1;
	}


	public String getAvatar2() {
		return avatar2;
	}


	public void setAvatar2(String avatar2) {
		this.avatar2 = avatar2;
	}


	public String getAvatar3() {
		return avatar3;
	}


	public void setAvatar3(String avatar3) {
		this.avatar3 = avatar3;
	}


	public String getAvatar4() {
		return avatar4;
	}


	public void setAvatar4(String avatar4) {
		this.avatar4 = avatar4;
	}


	public int getPunkteSP1() {
		return punkteSP1;
	}


	public void setPunkteSP1(int punkteSP1) {
		this.punkteSP1 = punkteSP1;
	}


	public int getPunkteSP2() {
		return punkteSP2;
	}


	public void setPunkteSP2(int punkteSP2) {
		this.punkteSP2 = punkteSP2;
	}


	public int getPunkteSP3() {
		return punkteSP3;
	}


	public void setPunkteSP3(int punkteSP3) {
		this.punkteSP3 = punkteSP3;
	}


	public int getPunkteSP4() {
		return punkteSP4;
	}


	public void setPunkteSP4(int punkteSP4) {
		this.punkteSP4 = punkteSP4;
	}


	public int getStufe1() {
		return stufe1;
	}


	/**
	 * The value set here is also the index into the game's phase list used by getMessageString.
	 */
	public void setStufe1(int stufe1) {
		this.stufe1 = stufe1;
	}


	public int getStufe2() {
		return stufe2;
	}


	public void setStufe2(int stufe2) {
		this.stufe2 = stufe2;
	}


	public int getStufe3() {
		return stufe3;
	}


	public void setStufe3(int stufe3) {
		this.stufe3 = stufe3;
	}


	public int getStufe4() {
		return stufe4;
	}


	public void setStufe4(int stufe4) {
		this.stufe4 = stufe4;
	}


	/**
	 * The stufeG flags are sent back unchanged and have no other use in this class.
	 */
	public boolean isStufe1G() {
		return stufe1G;
	}


	public void setStufe1G(boolean stufe1G) {
		this.stufe1G = stufe1G;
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


	public boolean isNormaleGeschwindigkeit() {
		return normaleGeschwindigkeit;
	}


	public void setNormaleGeschwindigkeit(boolean normaleGeschwindigkeit) {
		this.normaleGeschwindigkeit = normaleGeschwindigkeit;
	}


	public boolean isMensch1() {
		return mensch1;
	}


	public void setMensch1(boolean mensch1) {
		this.mensch1 = mensch1;
	}


	public boolean isMensch2() {
		return mensch2;
	}


	public void setMensch2(boolean mensch2) {
		this.mensch2 = mensch2;
	}


	public boolean isMensch3() {
		return mensch3;
	}


	public void setMensch3(boolean mensch3) {
		this.mensch3 = mensch3;
	}


	public boolean isMensch4() {
		return mensch4;
	}


	public void setMensch4(boolean mensch4) {
		this.mensch4 = mensch4;
	}


	/**
	 * Returns the value read from the message. getMessageString does not use it and sends the live
	 * player state instead.
	 */
	public boolean isAussetzen1() {
		return aussetzen1;
	}


	public void setAussetzen1(boolean aussetzen1) {
		this.aussetzen1 = aussetzen1;
	}


	public boolean isAussetzen2() {
		return aussetzen2;
	}


	public void setAussetzen2(boolean aussetzen2) {
		this.aussetzen2 = aussetzen2;
	}


	public boolean isAussetzen3() {
		return aussetzen3;
	}


	public void setAussetzen3(boolean aussetzen3) {
		this.aussetzen3 = aussetzen3;
	}


	public boolean isAussetzen4() {
		return aussetzen4;
	}


	public void setAussetzen4(boolean aussetzen4) {
		this.aussetzen4 = aussetzen4;
	}


	/**
	 * Returns the received value. getMessageString ignores it and recomputes the flag from the
	 * phase and abwurf data.
	 */
	public boolean isAbwurfRichtig1() {
		return abwurfRichtig1;
	}


	public void setAbwurfRichtig1(boolean abwurfRichtig1) {
		this.abwurfRichtig1 = abwurfRichtig1;
	}


	public boolean isAbwurfRichtig2() {
		return abwurfRichtig2;
	}


	public void setAbwurfRichtig2(boolean abwurfRichtig2) {
		this.abwurfRichtig2 = abwurfRichtig2;
	}


	public boolean isAbwurfRichtig3() {
		return abwurfRichtig3;
	}


	public void setAbwurfRichtig3(boolean abwurfRichtig3) {
		this.abwurfRichtig3 = abwurfRichtig3;
	}


	public boolean isAbwurfRichtig4() {
		return abwurfRichtig4;
	}


	public void setAbwurfRichtig4(boolean abwurfRichtig4) {
		this.abwurfRichtig4 = abwurfRichtig4;
	}


	public int getSpielerDran() {
		return spielerDran;
	}


	/**
	 * Setting -1 makes getMessageString take this value from the visible UI markers instead.
	 */
	public void setSpielerDran(int spielerDran) {
		this.spielerDran = spielerDran;
	}


	public String getClientID() {
		return clientID;
	}


	public void setClientID(String clientID) {
		this.clientID = clientID;
	}


	public long getSpielID() {
		return spielID;
	}


	/**
	 * Written in decimal and read back with Long.parseLong, so the full long range survives a
	 * round trip.
	 */
	public void setSpielID(long spielID) {
		this.spielID = spielID;
	}
	
}
