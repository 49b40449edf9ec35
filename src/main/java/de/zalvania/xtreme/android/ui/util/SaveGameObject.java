/*
 * Carries one saved game between the code that fills it and the code that reads it: profile,
 * options, the score and stage of each of four players, whose turn it is, and ten shared stage
 * flags. Every field is a plain property with a getter and a setter and no checks, so a field that
 * was never set reads as null, false or 0.
 */
package de.zalvania.xtreme.android.ui.util;

/**
 * Daten-Objekt für den Spielstand (Tabelle Savegame): Profil, Optionen,
 * Punkte und Stufen der vier Spieler, wer an der Reihe ist und die
 * gemeinsam erreichten Stufen
 */
public class SaveGameObject {

	/**
	 * Profile strings. They are null until set, and no setter rejects null or empty values.
	 */
	private String nickname;
	private String avatar;
	private String avatar1;
	private String avatar2;
	private String avatar3;
	/**
	 * The difficulty flags are stored independently, so nothing here stops kiSchwer and
	 * kiAnfaenger from both being true.
	 */
	private boolean kiSchwer;
	private boolean kiAnfaenger;
	/**
	 * Rule options of the saved game, kept as booleans with no link between them. The stufeG flags
	 * are stored whether or not gemeinsameStufen is set.
	 */
	private boolean withJoker;
	private boolean withSkip;
	private boolean gemeinsameStufen;
	/**
	 * Scores by player slot 0 to 3. Any int is accepted, including negative values.
	 */
	private int punkte0;
	private int punkte1;
	private int punkte2;
	private int punkte3;
	/**
	 * Stage per player slot, matched to the punkte fields by the same suffix. No range is
	 * enforced.
	 */
	private int stufe0;
	private int stufe1;
	private int stufe2;
	private int stufe3;
	/**
	 * Whose turn it is, as a number. The setter takes any int, so nothing here limits it to the
	 * four player slots.
	 */
	private int anderreihe;
	/**
	 * Ten shared stage flags, each its own field rather than an array element, so code that
	 * handles all stages must name every accessor from isStufeG1 to setStufeG10.
	 */
	private boolean stufeG1;
	private boolean stufeG2;
	private boolean stufeG3;
	private boolean stufeG4;
	private boolean stufeG5;
	private boolean stufeG6;
	private boolean stufeG7;
	private boolean stufeG8;
	private boolean stufeG9;
	private boolean stufeG10;

	/**
	 * The accessors neither copy nor validate; a value that is set is returned unchanged.
	 */
	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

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

	public boolean isKiSchwer() {
		return kiSchwer;
	}

	public void setKiSchwer(boolean kiSchwer) {
		this.kiSchwer = kiSchwer;
	}

	public boolean isKiAnfaenger() {
		return kiAnfaenger;
	}

	public void setKiAnfaenger(boolean kiAnfaenger) {
		this.kiAnfaenger = kiAnfaenger;
	}

	public boolean isWithJoker() {
		return withJoker;
	}

	public void setWithJoker(boolean withJoker) {
		this.withJoker = withJoker;
	}

	public boolean isWithSkip() {
		return withSkip;
	}

	public void setWithSkip(boolean withSkip) {
		this.withSkip = withSkip;
	}

	public boolean isGemeinsameStufen() {
		return gemeinsameStufen;
	}

	public void setGemeinsameStufen(boolean gemeinsameStufen) {
		this.gemeinsameStufen = gemeinsameStufen;
	}

	public int getPunkte0() {
		return punkte0;
	}

	public void setPunkte0(int punkte0) {
		this.punkte0 = punkte0;
	}

	public int getPunkte1() {
		return punkte1;
	}

	public void setPunkte1(int punkte1) {
		this.punkte1 = punkte1;
	}

	public int getPunkte2() {
		return punkte2;
	}

	public void setPunkte2(int punkte2) {
		this.punkte2 = punkte2;
	}

	public int getPunkte3() {
		return punkte3;
	}

	public void setPunkte3(int punkte3) {
		this.punkte3 = punkte3;
	}

	public int getStufe0() {
		return stufe0;
	}

	public void setStufe0(int stufe0) {
		this.stufe0 = stufe0;
	}

	public int getStufe1() {
		return stufe1;
	}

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

	public int getAnderreihe() {
		return anderreihe;
	}

	public void setAnderreihe(int anderreihe) {
		this.anderreihe = anderreihe;
	}

	public boolean isStufeG1() {
		return stufeG1;
	}

	public void setStufeG1(boolean stufeG1) {
		this.stufeG1 = stufeG1;
	}

	public boolean isStufeG2() {
		return stufeG2;
	}

	public void setStufeG2(boolean stufeG2) {
		this.stufeG2 = stufeG2;
	}

	public boolean isStufeG3() {
		return stufeG3;
	}

	public void setStufeG3(boolean stufeG3) {
		this.stufeG3 = stufeG3;
	}

	public boolean isStufeG4() {
		return stufeG4;
	}

	public void setStufeG4(boolean stufeG4) {
		this.stufeG4 = stufeG4;
	}

	public boolean isStufeG5() {
		return stufeG5;
	}

	public void setStufeG5(boolean stufeG5) {
		this.stufeG5 = stufeG5;
	}

	public boolean isStufeG6() {
		return stufeG6;
	}

	public void setStufeG6(boolean stufeG6) {
		this.stufeG6 = stufeG6;
	}

	public boolean isStufeG7() {
		return stufeG7;
	}

	public void setStufeG7(boolean stufeG7) {
		this.stufeG7 = stufeG7;
	}

	public boolean isStufeG8() {
		return stufeG8;
	}

	public void setStufeG8(boolean stufeG8) {
		this.stufeG8 = stufeG8;
	}

	public boolean isStufeG9() {
		return stufeG9;
	}

	public void setStufeG9(boolean stufeG9) {
		this.stufeG9 = stufeG9;
	}

	public boolean isStufeG10() {
		return stufeG10;
	}

	public void setStufeG10(boolean stufeG10) {
		this.stufeG10 = stufeG10;
	}
}
