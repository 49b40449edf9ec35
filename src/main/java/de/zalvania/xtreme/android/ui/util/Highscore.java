/*
 * Record of one high-score entry: nickname, date text and points, plus an id. Only the id can
 * still be changed after construction, since its setter alone is public.
 */
package de.zalvania.xtreme.android.ui.util;

/**
 * Daten-Objekt für einen Highscore
 */
public class Highscore {
	private String nickname;
	private String datum;
	private int punkte;
	private int id;

	public Highscore(int id, String nickname, String datum, int punkte) {
		setId(id);
		setNickname(nickname);
		setDatum(datum);
		setPunkte(punkte);
	}

	/**
	 * Without an id argument the id stays 0 until setId is called.
	 */
	public Highscore(String nickname, String datum, int punkte) {
		setNickname(nickname);
		setDatum(datum);
		setPunkte(punkte);
	}

	public String getNickname() {
		return nickname;
	}

	private void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getDatum() {
		return datum;
	}

	private void setDatum(String datum) {
		this.datum = datum;
	}

	public int getPunkte() {
		return punkte;
	}

	private void setPunkte(int punkte) {
		this.punkte = punkte;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

}
