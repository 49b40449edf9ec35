package de.zalvania.xtreme.android.ui;

import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.Ablagemoeglichkeit;
import de.zalvania.xtreme.android.ui.util.Abwurfort;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIContext;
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
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class XTreme10UIActivity extends ProgressLayoutGameActivity 
		implements MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener,
		ClientMessageFlags, ServerMessageFlags 
{//#############################################################################################################################
	
//===================================================================================
// Felder 
//===================================================================================

	public static boolean austeilenAktiv = false;
	
	private boolean spielBeendet = false;
	
	protected Scene mInfoScene;	
	
	private Sprite infoMenuSprite;
	private boolean touchEnabled=true;

	private boolean rundeBeendet;
	
//################################################### METHODEN ###################################################################

//===================================================================================
// onSceneTouchEvent
//===================================================================================
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) 
	{		
		// Während ausgeteilt wird oder wenn das Spiel zu Ende ist, kein Touch 
		if(austeilenAktiv || spielBeendet) return true;
			
		this.runOnUpdateThread(new Runnable() 
			{public void run() 
				{// Menu öffnen?
				 if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
				 { if(!rundeBeendet && UIContext.context.getAktiveKarte()==null)
					{ if(infoMenuGeklickt(pSceneTouchEvent))
					  { if(UIContext.context.getmMainScene().hasChildScene()) // gibt es schon ein Untermenü? 
						{ if(UIContext.context.getmMainScene().getChildScene().equals(mInfoScene))
						  { touchEnabled=true; 
				      		mInfoScene.back();
				      	  }
						}
						else 
						{ touchEnabled=false;
				    	  UIContext.context.getmMainScene().setChildScene(mInfoScene, false, true, true);
				    	}
					  }
					}
				 } 	 
				
				 // Touch zum Aufnehmen und Ablegen von Karten
				 if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN) doActionDown(pSceneTouchEvent);
				 if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE) doActionMove(pSceneTouchEvent);
				 if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)   doActionUp(pSceneTouchEvent);
		        } 
			});        

		return true;
	} 
	
	
	private boolean infoMenuGeklickt(TouchEvent touch)
	{ if( (touch.getX()>=infoMenuSprite.getX() &&
		   touch.getX()<=infoMenuSprite.getX() + infoMenuSprite.getWidth() * infoMenuSprite.getScaleX()) &&
	      (touch.getY()>=infoMenuSprite.getY() &&
		   touch.getY()<=infoMenuSprite.getY() + infoMenuSprite.getHeight() * infoMenuSprite.getScaleY())
	    ) return true;
	  else return false;
	}
	
	
	private ArrayList<Karte> welcheKartenBraucheIch(Spieler player)
	{// Merkt sich, welche Karten ich brauchen kann.
	 // Mit 10 Handkarten zählt die Phase, sonst zählen die belegten Abwurfplätze.
	 ArrayList<Karte> brauchbareKarten = new ArrayList<Karte>();
	 
	 int freieFelder = player.getHandKarten().size();
	 
	 if(freieFelder==10) 
	 {// Eine Auflistung der Bestandteile meiner Hand
	  ArrayList<Karte> handkarten = Util.sortWertKarten(player.getHandKarten());
	  
	  int[] handkartenVorrat = {0,0,0,0,0,0,0,0,0,0,0,0,0};
	  
	  for(Karte karte : handkarten) handkartenVorrat[((WertKarte) karte).getWert()-1]++;
	      
	  // Phase mit nur einer Legevariante
	  if(player.getPhase().getLegevarianten().size()==1)
	  {  
		 // Variante: Sammeln
		 if(player.getPhase().getLegevarianten().get(0).getClass()==Stapel.class)
		 {  
			// Farben sammeln?
			if(!((Stapel)(player.getPhase().getLegevarianten().get(0))).isFarbenSammeln())
			{// Alle Zahlen sammeln, von Zahlen, die ich schon habe, will ich weitere Exemplare
		     for(int i=0; i<13; i++)
		     {if(handkartenVorrat[i]>0) // Ich habe diese Zahl schon
		      { 
	  		    // Sammle alle Zahlen, von denen ich schon etwas habe!
		    	for(Karte karte : Util.getAlleKarten()) 
		        {// Nur vom Typ WertKarte
		         if(karte.getClass()==WertKarte.class)
		      	 {if((((WertKarte) karte).getWert())==i+1)
		           { // passende zahl
		      	     brauchbareKarten.add(karte); //gesucht 
		           }
		         }
		        }
		      }
		     }
		  
		  // Alle Farben sammeln  
		  }else
		  { // Suche alle Karten, von deren Farbe ich schon eine habe
			int gruen=0, lila=0, gelb=0, rot=0;
			   for(Karte karte : handkarten)
		       {// ich suche grüne, lila, gelbe, rote Karten
		        if(karte.getClass()==WertKarte.class) // keine Joker
			    { if(((WertKarte)karte).getFarbe()==Farbe.GRUEN) gruen++;
	 		      else
			      if(((WertKarte)karte).getFarbe()==Farbe.LILA) lila++;
			      else
				  if(((WertKarte)karte).getFarbe()==Farbe.GELB) gelb++;
				  else
				  if(((WertKarte)karte).getFarbe()==Farbe.ROT) rot++;
 			    }
		       }
			 
			// alle grünen Karten sammeln
			for(Karte karte : Util.getAlleKarten())
		    {if(karte.getClass()==WertKarte.class && gruen>0 && ((WertKarte)karte).getFarbe()==Farbe.GRUEN) brauchbareKarten.add(karte);
		     else
		     // alle lila Karten sammeln
		     if(karte.getClass()==WertKarte.class  && lila>0 && ((WertKarte)karte).getFarbe()==Farbe.LILA) brauchbareKarten.add(karte);
		     else
			 // alle gelben Karten sammeln
		     if(karte.getClass()==WertKarte.class  && gelb>0 && ((WertKarte)karte).getFarbe()==Farbe.GELB) brauchbareKarten.add(karte);
		     else
			 // alle roten Karten sammeln
		     if(karte.getClass()==WertKarte.class  && rot>0 && ((WertKarte)karte).getFarbe()==Farbe.ROT) brauchbareKarten.add(karte);
		   }
		  }    
			 
		 // Variante: Straße
		 }else
		 {// Alle Zahlen sammeln, die ich noch nicht habe
		  for(int i=0; i<13; i++)
		  {if(handkartenVorrat[i]==0)
		   { for(Karte karte : Util.getAlleKarten()) 
		     {// Nur vom Typ WertKarte
	          if(karte.getClass()==WertKarte.class)
		      {if(((WertKarte) karte).getWert()==i+1) 
			   { // passende zahl
			     brauchbareKarten.add(karte); // gesucht 
			   }	  
		      }
		     }
		   }
		  }
		 }
	  
	  // Zwei Legevarianten gleicher Art
	  }else
		  if(player.getPhase().getLegevarianten().get(0).getClass()==player.getPhase().getLegevarianten().get(1).getClass()) 
		  {// Zwei Straßen
		   if(player.getPhase().getLegevarianten().get(0).getClass()==Strasse.class)
		   {for(int i=0; i<13; i++)
		    {if(handkartenVorrat[i]<2) // Ich habe von einem Wert max. eine Karte
		     { for(Karte karte : Util.getAlleKarten()) 
		       {// Nur vom Typ WertKarte
	            if(karte.getClass()==WertKarte.class)
		        {if(((WertKarte) karte).getWert()==i+1) 
			     { // passende zahl
			       brauchbareKarten.add(karte); // gesucht 
			     }	  
		        }
		       }
		     }
		    }
		   }else
		   // Zwei Stapel mit Zahlen
		   if(!((Stapel)(player.getPhase().getLegevarianten().get(0))).isFarbenSammeln() &&
			  !((Stapel)(player.getPhase().getLegevarianten().get(1))).isFarbenSammeln())
		   {for(int i=0; i<13; i++)
		    {if(handkartenVorrat[i]>0)
		     {for(Karte value : Util.getAlleKarten())
		      {// Nur vom Typ WertKarte
		       if(value.getClass()==WertKarte.class)
		       {if(((WertKarte) value).getWert()==i+1)
		        { // passende zahl
		          brauchbareKarten.add(value); // gesucht 
		        }
		       }
		      }
		     }
		    }
		   }else
		      // Alle Farben sammeln    
		      if(((Stapel)(player.getPhase().getLegevarianten().get(0))).isFarbenSammeln() &&
				 ((Stapel)(player.getPhase().getLegevarianten().get(1))).isFarbenSammeln())
			  { // Suche alle Karten, von deren Farbe ich schon eine habe
			    int gruen=0, lila=0, gelb=0, rot=0;
				for(Karte value : handkarten)
			    { // ich suche grüne, lila, gelbe, rote Karten
				  if(value.getClass()==WertKarte.class) // keine Joker
				  {if(((WertKarte)value).getFarbe()==Farbe.GRUEN) gruen++;
				   else
					if(((WertKarte)value).getFarbe()==Farbe.LILA) lila++;
					else
					  if(((WertKarte)value).getFarbe()==Farbe.GELB) gelb++;
					  else
					    if(((WertKarte)value).getFarbe()==Farbe.ROT) rot++;
				 }
				} 
				    
				// Alle Farben sammeln, von deren Farben ich schon eine Karte habe	
				for(Karte v : Util.getAlleKarten())
					{// alle grünen Karten sammeln
					 if(v.getClass()==WertKarte.class && gruen>0 && ((WertKarte)v).getFarbe()==Farbe.GRUEN)	brauchbareKarten.add(v);
					 else
					 // alle lila Karten sammeln
					 if(v.getClass()==WertKarte.class  && lila>0 && ((WertKarte)v).getFarbe()==Farbe.LILA)	brauchbareKarten.add(v);
					 else
					 // alle gelben Karten sammeln
					 if(v.getClass()==WertKarte.class  && gelb>0 && ((WertKarte)v).getFarbe()==Farbe.GELB)	brauchbareKarten.add(v);	
					 else
					 // alle roten Karten sammeln
					 if(v.getClass()==WertKarte.class  && rot>0 && ((WertKarte)v).getFarbe()==Farbe.ROT) brauchbareKarten.add(v);
					}	 
				}else
				// Ein Stapel mit Zahlen und ein Stapel mit Farben: Zahlen und Farben sammeln
			    { for(int i=0; i<13; i++)
				  {if(handkartenVorrat[i]>0)
					{for(Karte value : Util.getAlleKarten())
				     {// Nur vom Typ WertKarte
					  if(value.getClass()==WertKarte.class)
					  {if(((WertKarte) value).getWert()==i+1)
					   { // passende zahl
						 brauchbareKarten.add(value); // gesucht 
					   }
				 	  }
				     }
					}
				 }
				 
				 int gruen=0, lila=0, gelb=0, rot=0;
				 for(Karte value : handkarten)
				 { // ich suche grüne, lila, gelbe, rote Karten
				   if(value.getClass()==WertKarte.class) // keine Joker
				   { if(((WertKarte)value).getFarbe()==Farbe.GRUEN) gruen++;
					 else
					 if(((WertKarte)value).getFarbe()==Farbe.LILA) lila++;
					 else
					 if(((WertKarte)value).getFarbe()==Farbe.GELB) gelb++;
					 else
					 if(((WertKarte)value).getFarbe()==Farbe.ROT ) rot++;
				   }
				 }
				 
				 	// alle grünen Karten sammeln
					for(Karte karte : Util.getAlleKarten())
			      	{if(karte.getClass()==WertKarte.class && gruen>0 && ((WertKarte)karte).getFarbe()==Farbe.GRUEN) brauchbareKarten.add(karte);
				     else
				     // alle lila Karten sammeln
				     if(karte.getClass()==WertKarte.class  && lila>0 && ((WertKarte)karte).getFarbe()==Farbe.LILA) brauchbareKarten.add(karte);
				     else
					 // alle gelben Karten sammeln
				     if(karte.getClass()==WertKarte.class  && gelb>0 && ((WertKarte)karte).getFarbe()==Farbe.GELB) brauchbareKarten.add(karte);
				     else
					 // alle roten Karten sammeln
				     if(karte.getClass()==WertKarte.class  && rot>0 && ((WertKarte)karte).getFarbe()==Farbe.ROT) brauchbareKarten.add(karte);
				  }
			    
			   }
		  }else
		  // Eine Straße und ein Stapel
		  { Stapel stapel = (Stapel)(player.getPhase().getLegevarianten().get(0).getClass()==Stapel.class
				  ? player.getPhase().getLegevarianten().get(0)
				  : player.getPhase().getLegevarianten().get(1));
		  
		    if(!stapel.isFarbenSammeln())
		    {// Zahlen, die ich schon mehrfach habe
		     for(int i=0; i<13; i++)
		     {if(handkartenVorrat[i]>1)
		      {for(Karte value : Util.getAlleKarten())
		       {if(value.getClass()==WertKarte.class && ((WertKarte) value).getWert()==i+1) brauchbareKarten.add(value);
		       }
		      }
		     }
		     
		     // Sonst Zahlen, die ich schon habe
		     if(brauchbareKarten.size()==0)
		     {for(int i=0; i<13; i++)
		      {if(handkartenVorrat[i]>0)
		       {for(Karte value : Util.getAlleKarten())
		        {if(value.getClass()==WertKarte.class && ((WertKarte) value).getWert()==i+1) brauchbareKarten.add(value);
		        }
		       }
		      }
		     }
		    }else
		    { // Suche alle Karten, von deren Farbe ich schon eine habe
		      int gruen=0, lila=0, gelb=0, rot=0;
		      for(Karte value : handkarten)
		      { if(value.getClass()==WertKarte.class) // keine Joker
		        { if(((WertKarte)value).getFarbe()==Farbe.GRUEN) gruen++;
		          else
		          if(((WertKarte)value).getFarbe()==Farbe.LILA) lila++;
		          else
		          if(((WertKarte)value).getFarbe()==Farbe.GELB) gelb++;
		          else
		          if(((WertKarte)value).getFarbe()==Farbe.ROT ) rot++;
		        }
		      }
		      
		      for(Karte karte : Util.getAlleKarten())
		      {if(karte.getClass()==WertKarte.class && gruen>0 && ((WertKarte)karte).getFarbe()==Farbe.GRUEN) brauchbareKarten.add(karte);
		       else
		       if(karte.getClass()==WertKarte.class  && lila>0 && ((WertKarte)karte).getFarbe()==Farbe.LILA) brauchbareKarten.add(karte);
		       else
		       if(karte.getClass()==WertKarte.class  && gelb>0 && ((WertKarte)karte).getFarbe()==Farbe.GELB) brauchbareKarten.add(karte);
		       else
		       if(karte.getClass()==WertKarte.class  && rot>0 && ((WertKarte)karte).getFarbe()==Farbe.ROT) brauchbareKarten.add(karte);
		      }
		    }
		    
		    // Für die Straße: Zahlen, die ich noch nicht habe
		    for(int i=0; i<13; i++)
		    {if(handkartenVorrat[i]==0)
		     {for(Karte value : Util.getAlleKarten())
		      {if(value.getClass()==WertKarte.class && ((WertKarte) value).getWert()==i+1) brauchbareKarten.add(value);
		      }
		     }
		    }
		  }
	  
	  // Sonst: Karten, die an die belegten Abwurfplätze passen
	  }else
		  {// A: Straßen: die Werte an ihren Enden
		   // B: Stapel: Karten mit dem Wert bzw. der Farbe, die dort schon liegt
		   boolean zahlBrauchbar[] = {false,false,false,false,false,false,false,false,false,false,false,false,false}; 
		   boolean farbeBrauchbar[] = {false,false,false,false};
		   
		   for(Ablagemoeglichkeit ort : UIContext.context.getAblageorte())
		   {if(ort.getClass()==Abwurfort.class)
		    {if(ort.getKarten().size()>0)
		     {// A: Straße
			  if((ort.legevariante).getClass()==Strasse.class)
		      {// Wert der ersten Position der Straße
		       for(int i=0; i<ort.getKarten().size(); i++)
		       { if(((ort.getKarten()).get(i)).getClass()!=Joker.class) 
			     { zahlBrauchbar[(((WertKarte)(ort.getKarten()).get(i)).getWert())-i-1]=true;
			       break;
			     }
		       }
		  	      
		       // Wert der letzten Position der Straße
		       int jokerAnzahl=0; // Joker am rechten Ende der Straße
		       for(int i=ort.getKarten().size()-1; i>=0; i--)
		       {if(((ort.getKarten()).get(i)).getClass()!=Joker.class) 
		        { zahlBrauchbar[(((WertKarte)(ort.getKarten()).get(i)).getWert())+(jokerAnzahl)-1]=true;	 
		          break;
		        }
		        jokerAnzahl++;
		       }
			  
			  }else
				//B: Stapel mit Zahlen: Karten vom Wert, der schon liegt
				if(!((Stapel) ort.legevariante).isFarbenSammeln())
				{for(int i=0; i<ort.getKarten().size(); i++)
				 { // alle Karten, die von diesem Wert liegen, sind brauchbar
					if(ort.getKarten().get(i).getClass()!=Joker.class)
		            { zahlBrauchbar[((WertKarte)(ort.getKarten()).get(i)).getWert()-1]=true;
					  break;
				    }
				 }
						
				}else
					// Für Farben	
				{for(int i=0; i<ort.getKarten().size(); i++)
				 { // alle Karten, die von dieser Farben sind, sind brauchbar
			 		if(ort.getKarten().get(i).getClass()!=Joker.class)
			 		{if(((WertKarte)ort.getKarten().get(i)).getFarbe()==Farbe.GRUEN) farbeBrauchbar[0]=true;
				     else 
		             if(((WertKarte)ort.getKarten().get(i)).getFarbe()==Farbe.LILA) farbeBrauchbar[1]=true;
			         else 
				     if(((WertKarte)ort.getKarten().get(i)).getFarbe()==Farbe.GELB) farbeBrauchbar[2]=true;
				     else 
				     if(((WertKarte)ort.getKarten().get(i)).getFarbe()==Farbe.ROT) farbeBrauchbar[3]=true;
				 
					 break;
		            } 
				 }
			  } 
		    }
		   } 
		   }
		  
		   // fertig mit Arrays belegen, jetzt alle Karten durchgehen und auf true/false testen
		   for(Karte karte : Util.getAlleKarten())
	       { if(karte.getClass()==WertKarte.class)
		     {int farbIndex = ((WertKarte)karte).getFarbe()==Farbe.GRUEN ? 0
		                    : ((WertKarte)karte).getFarbe()==Farbe.LILA  ? 1
		                    : ((WertKarte)karte).getFarbe()==Farbe.GELB  ? 2
		                    : ((WertKarte)karte).getFarbe()==Farbe.ROT   ? 3 : -1;
		      // Zahl
		      if(zahlBrauchbar[((WertKarte)karte).getWert()-1]==true) brauchbareKarten.add(karte);
		      else
		      // Farbe
		      if(farbeBrauchbar[farbIndex]==true) brauchbareKarten.add(karte); 
		     }
		   }				  				  
		  }
		  
		  return brauchbareKarten;
	}
	
}//#############################################################################################################################
