package de.zalvania.xtreme.android.ui;

import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.karten.Aussetzen;
import de.zalvania.xtreme.karten.Joker;
import de.zalvania.xtreme.karten.Karte;
import de.zalvania.xtreme.karten.WertKarte;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import de.zalvania.xtreme.phase.Stapel;
import de.zalvania.xtreme.phase.Strasse;
import de.zalvania.xtreme.util.Farbe;
import de.zalvania.xtreme.util.Util;
import java.util.ArrayList;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener, ClientMessageFlags, ServerMessageFlags {

	private ArrayList<Karte> welcheKartenBraucheIchNicht (Spieler me, ArrayList<Karte> flexkarten)
	{
		ArrayList<Karte> braucheIchNicht = new ArrayList<Karte>();
		ArrayList<Karte> meine = Util.sortWertKarten(flexkarten);
		int[] vergleich = new int[13];
		for (Karte k : meine)
		{
			vergleich[((WertKarte)k).getWert()-1] = vergleich[((WertKarte)k).getWert()-1]+1;
		}
		// schon abgelegt: alle Handkarten ausser Joker und Aussetzen sind entbehrlich
		if(UIContext.context.getSpielerAbwurf().get(me) != null && ((ArrayList<Abwurfort>)UIContext.context.getSpielerAbwurf().get(me)).get(0).getKarten().size() > 0)
		{
			for (Karte k : me.getHandKarten())
			{
				if(k.getClass() != Joker.class && k.getClass() != Aussetzen.class)
				{
					braucheIchNicht.add(k);
				}
			}
		}
		else if(me.getPhase().getLegevarianten().size() == 1) //1. Fall: es gibt nur eine Legevariante in der Phase (Pinkelphase)
		{
			if(me.getPhase().getLegevarianten().get(0).getClass() == Stapel.class)
			{
				if(!((Stapel)me.getPhase().getLegevarianten().get(0)).isFarbenSammeln()) //1.Fall: Pinkelphase ist Stapel (Arithmetik)
				{
					int minVal = 100;
					for (int i = 0; i < vergleich.length; i++)
					{
						if(vergleich[i] < minVal && vergleich[i] > 0)
						{
							minVal = vergleich[i];
						}
					}
					ArrayList<Integer> minimum = new ArrayList<Integer>();
					for (int i = 0; i < vergleich.length; i++)
					{
						if(vergleich[i] == minVal)
						{
							minimum.add(i+1);
						}
					}
					for (Karte k : flexkarten)
					{
						if(k.getClass() == WertKarte.class)
						{
							for (int min : minimum)
							{
								if(((WertKarte)k).getWert() == min)
								{
									braucheIchNicht.add(k);
									break;
								}
							}
						}
					}
				}
				else //1.Fall: Pinkelphase ist Stapel (FarbenSammeln)
				{
					int g = 0, l = 0, ge = 0, r = 0;
					for (Karte k : meine)
					{
						if(k.getClass() == WertKarte.class)
						{
							if(((WertKarte)k).getFarbe() == Farbe.GRUEN)
							{
								g++;
							}
							else if(((WertKarte)k).getFarbe() == Farbe.LILA)
							{
								l++;
							}
							else if(((WertKarte)k).getFarbe() == Farbe.GELB)
							{
								ge++;
							}
							else if(((WertKarte)k).getFarbe() == Farbe.ROT)
							{
								r++;
							}
						}
					}
					int[] anzahlfarben = new int[]{g,l,ge,r};
					int minVal = 100;
					for (int i = 0; i < anzahlfarben.length; i++)
					{
						if(anzahlfarben[i] < minVal && anzahlfarben[i] > 0)
						{
							minVal = anzahlfarben[i];
						}
					}
					ArrayList<Farbe> farben = new ArrayList<Farbe>();
					for (int i = 0; i < anzahlfarben.length; i++)
					{
						if(anzahlfarben[i] == minVal)
						{
							switch (i) {
							case 0:
								farben.add(Farbe.GRUEN);
								break;
							case 1:
								farben.add(Farbe.LILA);
								break;
							case 2:
								farben.add(Farbe.GELB);
								break;
							case 3:
								farben.add(Farbe.ROT);
								break;
							}
						}
					}
					for (Karte k : flexkarten)
					{
						if(k.getClass() == WertKarte.class)
						{
							for (Farbe farbe : farben)
							{
								if(((WertKarte)k).getFarbe() == farbe)
								{
									braucheIchNicht.add(k);
									break;
								}
							}
						}
					}
				}
			}
			else //1.Fall: Pinkelphase ist Strasse
			{
				for (int i = 0; i < vergleich.length; i++)
				{
					if(vergleich[i] > 1)
					{
						for (Karte k : flexkarten)
						{
							if(k.getClass() == WertKarte.class)
							{
								if(((WertKarte)k).getWert() == (i+1))
								{
									braucheIchNicht.add(k);
								}
							}
						}
					}
				}
			}
		}
		else //2. Fall: es gibt 2 Legevarianten (Pinkelphase und Obligatorische Phase) (egtl. 1. Fall)
		{
			if(me.getPhase().getLegevarianten().get(0).getClass() == me.getPhase().getLegevarianten().get(1).getClass()) //2.Fall: gleiche Varianten
			{
				if(me.getPhase().getLegevarianten().get(0).getClass() == Strasse.class)
				{
					for (int i = 0; i < vergleich.length; i++)
					{
						if(vergleich[i] > 2)
						{
							for (Karte k : flexkarten)
							{
								if(k.getClass() == WertKarte.class)
								{
									if(((WertKarte)k).getWert() == (i+1))
									{
										braucheIchNicht.add(k);
									}
								}
							}
						}
					}
				}
				else if(((Stapel)me.getPhase().getLegevarianten().get(0)).isFarbenSammeln() && ((Stapel)me.getPhase().getLegevarianten().get(1)).isFarbenSammeln()) //2.Fall: Pinkelphase ist Stapel (Farben) 
				{
					int g = 0, l = 0, ge = 0, r = 0;
					for (Karte k : meine)
					{
						if(k.getClass() == WertKarte.class)
						{
							if(((WertKarte)k).getFarbe() == Farbe.GRUEN)
							{
								g++;
							}
							else if(((WertKarte)k).getFarbe() == Farbe.LILA)
							{
								l++;
							}
							else if(((WertKarte)k).getFarbe() == Farbe.GELB)
							{
								ge++;
							}
							else if(((WertKarte)k).getFarbe() == Farbe.ROT)
							{
								r++;
							}
						}
					}
					int[] anzahlfarben = new int[]{g,l,ge,r};
					int minVal = 100;
					for (int i = 0; i < anzahlfarben.length; i++)
					{
						if(anzahlfarben[i] < minVal && anzahlfarben[i] > 0)
						{
							minVal = anzahlfarben[i];
						}
					}
					ArrayList<Farbe> farben = new ArrayList<Farbe>();
					for (int i = 0; i < anzahlfarben.length; i++)
					{
						if(anzahlfarben[i] == minVal)
						{
							switch (i) {
							case 0:
								farben.add(Farbe.GRUEN);
								break;
							case 1:
								farben.add(Farbe.LILA);
								break;
							case 2:
								farben.add(Farbe.GELB);
								break;
							case 3:
								farben.add(Farbe.ROT);
								break;
							}
						}
					}
					for (Karte k : flexkarten)
					{
						if(k.getClass() == WertKarte.class)
						{
							for (Farbe farbe : farben)
							{
								if(((WertKarte)k).getFarbe() == farbe)
								{
									braucheIchNicht.add(k);
									break;
								}
							}
						}
					}
				}
				else if(!((Stapel)me.getPhase().getLegevarianten().get(0)).isFarbenSammeln() && !((Stapel)me.getPhase().getLegevarianten().get(1)).isFarbenSammeln()) //2.Fall: Pinkelphase ist Stapel (Arithmetik)
				{
					int minVal = 100;
					for (int i = 0; i < vergleich.length; i++)
					{
						if(vergleich[i] < minVal && vergleich[i] > 0)
						{
							minVal = vergleich[i];
						}
					}
					ArrayList<Integer> minimum = new ArrayList<Integer>();
					for (int i = 0; i < vergleich.length; i++)
					{
						if(vergleich[i] == minVal)
						{
							minimum.add(i+1);
						}
					}
					for (Karte k : flexkarten)
					{
						if(k.getClass() == WertKarte.class)
						{
							for (int min : minimum)
							{
								if(((WertKarte)k).getWert() == min)
								{
									braucheIchNicht.add(k);
									break;
								}
							}
						}
					}
				}
				else //2.Fall: gemischte Varianten
				{
					ArrayList<Karte> arithm = new ArrayList<Karte>();
					int minVal = 100;
					for (int i = 0; i < vergleich.length; i++)
					{
						if(vergleich[i] < minVal && vergleich[i] > 0)
						{
							minVal = vergleich[i];
						}
					}
					ArrayList<Integer> minimum = new ArrayList<Integer>();
					for (int i = 0; i < vergleich.length; i++)
					{
						if(vergleich[i] == minVal)
						{
							minimum.add(i+1);
						}
					}
					for (Karte k : flexkarten)
					{
						if(k.getClass() == WertKarte.class)
						{
							for (int min : minimum)
							{
								if(((WertKarte)k).getWert() == min)
								{
									arithm.add(k);
									break;
								}
							}
						}
					}
					ArrayList<Karte> farben = new ArrayList<Karte>();
					int g = 0, l = 0, ge = 0, r = 0;
					for (Karte k : meine)
					{
						if(k.getClass() == WertKarte.class)
						{
							if(((WertKarte)k).getFarbe() == Farbe.GRUEN)
							{
								g++;
							}
							else if(((WertKarte)k).getFarbe() == Farbe.LILA)
							{
								l++;
							}
							else if(((WertKarte)k).getFarbe() == Farbe.GELB)
							{
								ge++;
							}
							else if(((WertKarte)k).getFarbe() == Farbe.ROT)
							{
								r++;
							}
						}
					}
					int[] anzahlfarben = new int[]{g,l,ge,r};
					minVal = 100;
					for (int i = 0; i < anzahlfarben.length; i++)
					{
						if(anzahlfarben[i] < minVal && anzahlfarben[i] > 0)
						{
							minVal = anzahlfarben[i];
						}
					}
					ArrayList<Farbe> wfarben = new ArrayList<Farbe>();
					for (int i = 0; i < anzahlfarben.length; i++)
					{
						if(anzahlfarben[i] == minVal)
						{
							switch (i) {
							case 0:
								wfarben.add(Farbe.GRUEN);
								break;
							case 1:
								wfarben.add(Farbe.LILA);
								break;
							case 2:
								wfarben.add(Farbe.GELB);
								break;
							case 3:
								wfarben.add(Farbe.ROT);
								break;
							}
						}
					}
					for (Karte k : flexkarten)
					{
						if(k.getClass() == WertKarte.class)
						{
							for (Farbe farbe : wfarben)
							{
								if(((WertKarte)k).getFarbe() == farbe)
								{
									farben.add(k);
									break;
								}
							}
						}
					}
					for (Karte k : arithm)
					{
						if(farben.contains(k))
						{
							braucheIchNicht.add(k);
						}
					}
				}
			}
			else if(((Stapel)(me.getPhase().getLegevarianten().get(0).getClass() == Stapel.class ? me.getPhase().getLegevarianten().get(0) : me.getPhase().getLegevarianten().get(1))).isFarbenSammeln()) //2. Fall: Strasse und Stapel (Farben)
			{
				ArrayList<Karte> strasse = new ArrayList<Karte>();
				for (int i = 0; i < vergleich.length; i++)
				{
					if(vergleich[i] > 2)
					{
						for (Karte k : flexkarten)
						{
							if(k.getClass() == WertKarte.class)
							{
								if(((WertKarte)k).getWert() == (i+1))
								{
									strasse.add(k);
								}
							}
						}
					}
				}
				ArrayList<Karte> farben = new ArrayList<Karte>();
				int g = 0, l = 0, ge = 0, r = 0;
				for (Karte k : meine)
				{
					if(k.getClass() == WertKarte.class)
					{
						if(((WertKarte)k).getFarbe() == Farbe.GRUEN)
						{
							g++;
						}
						else if(((WertKarte)k).getFarbe() == Farbe.LILA)
						{
							l++;
						}
						else if(((WertKarte)k).getFarbe() == Farbe.GELB)
						{
							ge++;
						}
						else if(((WertKarte)k).getFarbe() == Farbe.ROT)
						{
							r++;
						}
					}
				}
				int[] anzahlfarben = new int[]{g,l,ge,r};
				int minVal = 100;
				for (int i = 0; i < anzahlfarben.length; i++)
				{
					if(anzahlfarben[i] < minVal && anzahlfarben[i] > 0)
					{
						minVal = anzahlfarben[i];
					}
				}
				ArrayList<Farbe> wfarben = new ArrayList<Farbe>();
				for (int i = 0; i < anzahlfarben.length; i++)
				{
					if(anzahlfarben[i] == minVal)
					{
						switch (i) {
						case 0:
							wfarben.add(Farbe.GRUEN);
							break;
						case 1:
							wfarben.add(Farbe.LILA);
							break;
						case 2:
							wfarben.add(Farbe.GELB);
							break;
						case 3:
							wfarben.add(Farbe.ROT);
							break;
						}
					}
				}
				for (Karte k : flexkarten)
				{
					if(k.getClass() == WertKarte.class)
					{
						for (Farbe farbe : wfarben)
						{
							if(((WertKarte)k).getFarbe() == farbe)
							{
								farben.add(k);
								break;
							}
						}
					}
				}
				for (Karte k : strasse)
				{
					if(farben.contains(k))
					{
						braucheIchNicht.add(k);
					}
				}
			}
		}
		return Util.sortWertKartenAbsteigend(braucheIchNicht);
	}
	
	/**
	 * <p>
	 * Wenn der {@link Spieler} an der Reihe ist, möchte er zu Beginn
	 * seines Zuges eine oberste Karte eines der Stapel, entweder des 
	 * Ziehstapels oder des Ablagestapels, ziehen.
	 * </p>
	 * 
	 * <p>
	 * Dann schaut er sich seine Karten an und überlegt, ob die oberste Karte des Ablagestapels
	 * ihm einen Vorteil verspricht.
	 * Kann er damit ablegen oder anlegen? Lohnt es sich, die Karte zu nehmen?
	 * Dann wird er die Karte nehmen, ansonsten die vom Ziehstapel.
	 * Er muss immer ziehen!
	 * </p>
	 * 
	 * <p>
	 * Dabei wird bei einer {@link Joker}-Karte gleich zugegriffen.
	 * </p>
	 * 
	 * @param me der eigene Spieler
	 * @return Karte die gezogen wird
	 */
	private Karte welcheKarteZiehen (Spieler me)
	{
		Karte oben = UIContext.context.getSpiel().getAblageStapel().zeigeObersteKarte();
		//leerer Ablagestapel: dann muss man vom Ziehstapel ziehen
		if(oben == null)
		{
			return UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte(); 
		}
		if(oben.getClass() == Joker.class)
		{
			return oben;
		}
		ArrayList<Karte> check;
		if(me.getHandKarten().size() == 10)
		{
			/**
			 * Überprüft das einfach nochmal ab, was für eine Karte oben liegt in 2 Varianten
			 */
			me.getHandKarten().add(oben);
			check = checkAblegen(me);
			if(check != null && check.size() > 0 && check.contains(oben))//Nehmen, was den Stapel räumt (Prio)
			{
				me.getHandKarten().remove(oben);
				return oben;
			}
			if(check != null && check.size() > 0 && !check.contains(oben))//danach vielleicht legen nicht ziehen
			{
				me.getHandKarten().remove(oben);
				return UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte(); 
			}
			me.getHandKarten().remove(oben);
			ArrayList<Karte> meine = welcheKartenBraucheIch(me);
			/**
			 * Wenn eine Karte gebraucht wird, die nicht sinnlos ist, dann lass mich dran
			 */
			if(meine.contains(oben))
			{
				ArrayList<Karte> neueMeine = new ArrayList<Karte>();
				for (Karte k : me.getHandKarten())
				{
					neueMeine.add(k);
				}
				neueMeine.add(oben);
				/**
				 * Wenn evtl. Karten sinnlos sind, dann nicht nehmen
				 */
				if(welcheKartenBraucheIchNicht(me, neueMeine).contains(oben) || welcheKartenSindAmUnwichtigsten(me, neueMeine).contains(oben)) 
				{
					return UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte(); 
				}
				me.getHandKarten().add(oben);
				Karte wegwerfen = welcheKarteWegwerfen(me);
				/**
				 * Dann soll die Karte, die von mir weggeworfen werden soll, nicht die gleiche sein
				 */
				if(!wegwerfen.equals(oben))
				{
					me.getHandKarten().remove(oben);
					return oben;
				}
				else 
				{
					me.getHandKarten().remove(oben);
					return UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte(); 
				}
			}
			else
			{
				return UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte(); 
			}
		}
		else 
		{
			if(checkAnlegen(me, oben))
			{
				return oben;
			}
			return UIContext.context.getSpiel().getZiehStapel().zeigeObersteKarte(); 
		}
	}
	
	
	/**
	 * <p>
	 * Prüft, ob dem {@link Spieler} nach Abzug der übergebenen Karten nur noch eine
	 * {@link Aussetzen}-Karte auf der Hand bleibt, während alle anderen Spieler
	 * bereits aussetzen.
	 * </p>
	 * @param me der Spieler der nutzt
	 * @param nichtlegbar die Karten, die von der Hand abgezogen werden
	 * 
	 * @return genau dann wahr, wenn nur eine Aussetzen-Karte übrig bleibt und alle anderen Spieler aussetzen
	 */
	@SuppressWarnings("unchecked")
	private boolean checkAussetzProblematik (Spieler me, ArrayList<Karte> nichtlegbar)
	{
		ArrayList<Karte> gebliebene = (ArrayList<Karte>) me.getHandKarten().clone();
		for (Karte karte : nichtlegbar)
		{
			gebliebene.remove(karte);
		}
		if(gebliebene.size() == 1 && gebliebene.get(0).getClass() == Aussetzen.class)
		{
			for (Spieler spieler : UIContext.context.getSpiel().getSpielerListe())
			{
				if(!spieler.equals(me) && !spieler.isAussetzen())
				{
					return false;
				}
			}
			return true;
		}
		return false;
	}

}
