package de.zalvania.xtreme.android.ui;

import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIConstants;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import java.util.ArrayList;
import java.util.HashMap;
import javax.microedition.khronos.opengles.GL10;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.HorizontalAlign;

public class XTreme10UIActivity extends ProgressLayoutGameActivity implements MenuScene.IOnMenuItemClickListener, Scene.IOnSceneTouchListener, ClientMessageFlags,
									ServerMessageFlags {

	private boolean 	touchEnabled = true;

	/* The information scene. */
	protected Scene mInfoScene;

	//TextureRegions für Infoscreen

	/* Background of the information scene. */
	private TextureRegion mBackgroundMenuTextureRegion;
	private TextureRegion mHakenRegion;
	private TextureRegion mInfoMenuTextureRegion;
	/* Textures of the avatar faces. */
	private TextureRegion mBerndTextureRegion;
	private TextureRegion mHeidiTextureRegion;
	private TextureRegion mSarahTextureRegion;
	private TextureRegion mHorstTextureRegion;

	/* Text fonts. */
	private Font mFont;
	private Font mFontZalvania20;
	private Font mFontZalvania48;

	/* Collections of fonts and sprites for prettier coding. */
	private HashMap<String, Sprite> availableAvatarsInfo = new HashMap<String, Sprite>();
	private HashMap<String, Text> stepText = new HashMap<String, Text>();
	private HashMap<String, Text> stepDescText = new HashMap<String, Text>();
	private HashMap<String, Sprite> stepHakenSprite = new HashMap<String, Sprite>();
	private ArrayList<ChangeableText> textNameSpielerInfo = new ArrayList<ChangeableText>();
	private ArrayList<ChangeableText> textPunkteSpielerInfo = new ArrayList<ChangeableText>();
	private ArrayList<ChangeableText> textStufeSpielerInfo = new ArrayList<ChangeableText>();

	/* String to hold the local users name and avatar. */
	private String myName;
	private String myAvatar;

	/* Array of lines used in the information screen. */
	private float lineSteps = 0f;
	private ArrayList<Line> lineStatusArray = new ArrayList<Line>();

	protected Scene createInfoScene() {
		final Scene infoScene = new Scene();

		/* Draw the background for it. */
		final Sprite backgroundMenuSprite = new Sprite(0, 0, UIConstants.CAMERA_WIDTH,
				UIConstants.CAMERA_HEIGHT, this.mBackgroundMenuTextureRegion);
		backgroundMenuSprite.setZIndex(-1000);
		infoScene.attachChild(backgroundMenuSprite);

		/* Steps: */
		/* Draw number, description and a little checkbox for each step. */
		for (int i = 1; i <= UIContext.context.getSpiel().getPhasen().size(); i++) {
			final Text text = new Text(-100, -100, mFont, getString(R.string.StufeTxt) + " " + i,
					HorizontalAlign.CENTER);
			text.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

			this.stepText.put("step" + i, text);

			infoScene.attachChild(this.stepText.get("step" + i));

			/* Draw a Haken Sprite to show that a step is already passed. */
			this.stepHakenSprite.put("step" + i, new Sprite(-100, -100,
					this.mHakenRegion));
			this.stepHakenSprite.get("step" + i).setZIndex(1);
			this.stepHakenSprite.get("step" + i).setVisible(false);

			infoScene.attachChild(this.stepHakenSprite.get("step" + i));

			final String stepName = this.getStepDescriptionString( i - 1 );

			final Text stepDesc = new Text(-100, -100, mFont, stepName,
					HorizontalAlign.CENTER);

			stepDesc.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			this.stepDescText.put("step" + i, stepDesc);

			infoScene.attachChild(this.stepDescText.get("step" + i));

		}

	float stepDescDif = 0f;
		/* Draw the steps. */
		for (int i = 1; i <= this.stepText.size(); i++) {

			if (i == 1) {
				this.stepText.get("step" + i).setPosition(
						this.stepHakenSprite.get("step" + i).getWidth()
								+ UIConstants.CAMERA_WIDTH * 1f / 100,
						UIConstants.CAMERA_HEIGHT * 3f / 100);
				stepDescDif = this.stepText.get("step" + i).getBaseWidth();
			} else {
				this.stepText.get("step" + i).setPosition(
						this.stepHakenSprite.get("step" + i).getWidth()
								+ UIConstants.CAMERA_WIDTH * 1f / 100,
								this.stepText.get("step" + (i - 1)).getY()
								+ this.stepText.get("step" + (i - 1)).getBaseHeight()
								+ UIConstants.CAMERA_HEIGHT * 0.1f / 100);

				if (stepDescDif < this.stepText.get("step" + i).getBaseHeight()) {
					stepDescDif = this.stepText.get("step" + i).getBaseHeight();
				}
			}

			this.stepHakenSprite.get("step" + i).setPosition(
					UIConstants.CAMERA_WIDTH * 0.2f / 100,
					this.stepText.get("step" + i).getY()
							+ this.stepText.get("step" + i).getBaseHeight()
							/ 2 - this.stepHakenSprite.get("step" + i).getHeight()
							/ 2);

		}

		for (int i = 1; i <= this.stepDescText.size(); i++) {
			if (i == 1) {
				this.stepDescText.get("step" + i)
						.setPosition(
								this.stepText.get("step" + i).getX()
										+ stepDescDif + UIConstants.CAMERA_WIDTH * 8f / 100,
								UIConstants.CAMERA_HEIGHT * 3f / 100);
			} else {
				this.stepDescText.get("step" + i)
						.setPosition(
								this.stepText.get("step" + i).getX() + stepDescDif + UIConstants.CAMERA_WIDTH * 8f / 100,
								this.stepDescText.get("step" + (i - 1)).getY()
										+ this.stepDescText.get("step" + (i - 1)).getBaseHeight()
										+ UIConstants.CAMERA_HEIGHT * 0.1f / 100);

			}

		}

		/* Add the available Avatars to the sprite collection. */
		this.availableAvatarsInfo.put("Bernd", new Sprite(-100, -100,
				this.mBerndTextureRegion));
		this.availableAvatarsInfo.get("Bernd").setZIndex(-900);
		this.availableAvatarsInfo.get("Bernd").setScale(0.75f);
		infoScene.attachChild(this.availableAvatarsInfo.get("Bernd"));
		this.availableAvatarsInfo.put("Heidi", new Sprite(-100, -100,
				this.mHeidiTextureRegion));
		this.availableAvatarsInfo.get("Heidi").setZIndex(-900);
		this.availableAvatarsInfo.get("Heidi").setScale(0.75f);
		infoScene.attachChild(this.availableAvatarsInfo.get("Heidi"));
		this.availableAvatarsInfo.put("Sarah", new Sprite(-100, -100,
				this.mSarahTextureRegion));
		this.availableAvatarsInfo.get("Sarah").setZIndex(-900);
		this.availableAvatarsInfo.get("Sarah").setScale(0.75f);
		infoScene.attachChild(this.availableAvatarsInfo.get("Sarah"));
		this.availableAvatarsInfo.put("Horst", new Sprite(-100, -100,
				this.mHorstTextureRegion));
		this.availableAvatarsInfo.get("Horst").setZIndex(-900);
		this.availableAvatarsInfo.get("Horst").setScale(0.75f);
		infoScene.attachChild(this.availableAvatarsInfo.get("Horst"));

		/*************** Start erstellen der Texte auf Spielerinfo ****************/
		/* Create the table of 3*4 including the players names, level and points. */

		this.textNameSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, myName, 8));
		infoScene.attachChild(this.textNameSpielerInfo.get(0));

		this.textNameSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, ((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getAvatarname(), 8));
		infoScene.attachChild(this.textNameSpielerInfo.get(1));

		this.textNameSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, ((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getAvatarname(), 8));
		infoScene.attachChild(this.textNameSpielerInfo.get(2));

		this.textNameSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, ((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getAvatarname(), 8));
		infoScene.attachChild(this.textNameSpielerInfo.get(3));

		this.textStufeSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, getString(R.string.StufeTxt) + " 000"));
		infoScene.attachChild(this.textStufeSpielerInfo.get(0));

		this.textStufeSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, getString(R.string.StufeTxt) + " 000"));
		infoScene.attachChild(this.textStufeSpielerInfo.get(1));

		this.textStufeSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, getString(R.string.StufeTxt) + " 000"));
		infoScene.attachChild(this.textStufeSpielerInfo.get(2));

		this.textStufeSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, getString(R.string.StufeTxt) + " 000"));
		infoScene.attachChild(this.textStufeSpielerInfo.get(3));

		this.textPunkteSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, getString(R.string.punkteTxt) + " 00000"));
		infoScene.attachChild(this.textPunkteSpielerInfo.get(0));

		this.textPunkteSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, getString(R.string.punkteTxt) + " 00000"));
		infoScene.attachChild(this.textPunkteSpielerInfo.get(1));

		this.textPunkteSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, getString(R.string.punkteTxt) + " 00000"));
		infoScene.attachChild(this.textPunkteSpielerInfo.get(2));

		this.textPunkteSpielerInfo.add(new ChangeableText(-100, -100,
				mFontZalvania20, getString(R.string.punkteTxt) + " 00000"));
		infoScene.attachChild(this.textPunkteSpielerInfo.get(3));

		/* Set the avatars y-position. */
		this.availableAvatarsInfo.get(this.myAvatar).setPosition(
				UIConstants.CAMERA_WIDTH * 1f / 100,
				UIConstants.CAMERA_HEIGHT / 2
						+ (UIConstants.CAMERA_HEIGHT / 2 / 5 - this.availableAvatarsInfo.get(
								this.myAvatar).getBaseHeight() / 2));
		this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getName()).setPosition(
				UIConstants.CAMERA_WIDTH * 1f / 100,
				UIConstants.CAMERA_HEIGHT / 2
						+ (UIConstants.CAMERA_HEIGHT / 2 / 5 * 2 - this.availableAvatarsInfo
								.get(this.myAvatar).getBaseHeight() / 2));
		this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getName()).setPosition(
				UIConstants.CAMERA_WIDTH * 1f / 100,
				UIConstants.CAMERA_HEIGHT / 2
						+ (UIConstants.CAMERA_HEIGHT / 2 / 5 * 3 - this.availableAvatarsInfo
								.get(this.myAvatar).getBaseHeight() / 2));
		this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getName()).setPosition(
				UIConstants.CAMERA_WIDTH * 1f / 100,
				UIConstants.CAMERA_HEIGHT / 2
						+ (UIConstants.CAMERA_HEIGHT / 2 / 5 * 4 - this.availableAvatarsInfo
								.get(this.myAvatar).getBaseHeight() / 2));

		/* Set the names y-position to the right of the avatars. */
		this.textNameSpielerInfo.get(0).setPosition(
				this.availableAvatarsInfo.get(this.myAvatar).getX()
						+ this.availableAvatarsInfo.get(this.myAvatar)
								.getWidth(),
				this.availableAvatarsInfo.get(this.myAvatar).getY()
						+ this.availableAvatarsInfo.get(this.myAvatar).getHeight()
						/ 2);
		this.textNameSpielerInfo.get(1)
				.setPosition(
						this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getName())
								.getX()
								+ this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getName())
										.getWidth(),
						this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getName())
								.getY()
								+ this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getName())
										.getHeight() / 2);

		this.textNameSpielerInfo.get(2)
				.setPosition(
						this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getName())
								.getX()
								+ this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getName())
										.getWidth(),
						this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getName())
								.getY()
								+ this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getName())
										.getHeight() / 2);

		this.textNameSpielerInfo.get(3)
				.setPosition(
						this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getName())
								.getX()
								+ this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getName())
										.getWidth(),
						this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getName())
								.getY()
								+ this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getName())
										.getHeight() / 2);

		/* Measure a name of maximum width to adjust the levels position. */
		Text tempText;
		tempText = new Text(-100, -100, mFontZalvania20, "WWWWWWWW");
		float stufeOffset = this.textNameSpielerInfo.get(0).getX() + tempText.getWidth();

		/* Set the levels y-position to the right of the longest name. */
		this.textStufeSpielerInfo.get(0).setPosition(
				UIConstants.CAMERA_WIDTH * 2 / 100 + stufeOffset,
				this.availableAvatarsInfo.get(this.myAvatar).getY()
						+ this.availableAvatarsInfo.get(this.myAvatar).getHeight()
						/ 2);
		this.textStufeSpielerInfo.get(1)
				.setPosition(
						UIConstants.CAMERA_WIDTH * 2 / 100 + stufeOffset,
						this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getName()).getY()
								+ this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getName())
										.getHeight() / 2);
		this.textStufeSpielerInfo.get(2)
				.setPosition(
						UIConstants.CAMERA_WIDTH * 2 / 100 + stufeOffset,
						this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getName()).getY()
								+ this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getName())
										.getHeight() / 2);
		this.textStufeSpielerInfo.get(3)
				.setPosition(
						UIConstants.CAMERA_WIDTH * 2 / 100 + stufeOffset,
						this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getName()).getY()
								+ this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getName())
										.getHeight() / 2);
		/* Set the value of the level. */
		this.textStufeSpielerInfo.get(0).setText(getString(R.string.StufeTxt)+ " "+ (UIContext.context.getSpiel().getPhasen().indexOf(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).getPhase())+1));
		this.textStufeSpielerInfo.get(1).setText(getString(R.string.StufeTxt)+ " "+ (UIContext.context.getSpiel().getPhasen().indexOf(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getPhase())+1));
		this.textStufeSpielerInfo.get(2).setText(getString(R.string.StufeTxt)+ " "+ (UIContext.context.getSpiel().getPhasen().indexOf(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getPhase())+1));
		this.textStufeSpielerInfo.get(3).setText(getString(R.string.StufeTxt)+ " "+ (UIContext.context.getSpiel().getPhasen().indexOf(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getPhase())+1));

		/* Set the points position at two thirds of the remaining width. */
		this.textPunkteSpielerInfo.get(0).setPosition(
				((UIConstants.CAMERA_WIDTH - stufeOffset) / 3f) * 2
						- this.textPunkteSpielerInfo.get(0).getBaseWidth() / 2
						+ stufeOffset + 10,
				this.availableAvatarsInfo.get(this.myAvatar).getY()
						+ this.availableAvatarsInfo.get(this.myAvatar).getHeight()
						/ 2 );
		this.textPunkteSpielerInfo.get(1)
				.setPosition(
						((UIConstants.CAMERA_WIDTH - stufeOffset) / 3f) * 2
								- this.textPunkteSpielerInfo.get(1)
										.getBaseWidth() / 2 + stufeOffset + 10,
						this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getName())
								.getY()
								+ this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getName())
										.getHeight() / 2);
		this.textPunkteSpielerInfo.get(2)
				.setPosition(
						((UIConstants.CAMERA_WIDTH - stufeOffset) / 3f) * 2
								- this.textPunkteSpielerInfo.get(2)
										.getBaseWidth() / 2 + stufeOffset + 10,
						this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getName())
								.getY()
								+ this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getName())
										.getHeight() / 2);
		this.textPunkteSpielerInfo.get(3)
				.setPosition(
						((UIConstants.CAMERA_WIDTH - stufeOffset) / 3f) * 2
								- this.textPunkteSpielerInfo.get(3)
										.getBaseWidth() / 2 + stufeOffset + 10,
						this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getName())
								.getY()
								+ this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getName())
										.getHeight() / 2);
		/******************** Ende erstellen der Texte auf Spielerinfo ***********************/

		/* Draw the Progress bars. */
		final Line line1 = new Line(
				this.availableAvatarsInfo.get(this.myAvatar).getX() + this.availableAvatarsInfo.get(this.myAvatar).getBaseWidth(),
				this.availableAvatarsInfo.get(this.myAvatar).getY() + (UIConstants.CAMERA_HEIGHT * 3 / 100),
				this.textPunkteSpielerInfo.get(0).getX() + this.textPunkteSpielerInfo.get(0).getBaseWidth(),
				this.availableAvatarsInfo.get(this.myAvatar).getY() + (UIConstants.CAMERA_HEIGHT * 3 / 100));
		line1.setColor(255, 255, 255);
		infoScene.attachChild(line1);

		final Line line2 = new Line(
				this.availableAvatarsInfo.get(this.myAvatar).getX() + this.availableAvatarsInfo.get(this.myAvatar).getBaseWidth(),
				this.availableAvatarsInfo.get(this.myAvatar).getY() + (UIConstants.CAMERA_HEIGHT * 4 / 100),
				this.textPunkteSpielerInfo.get(0).getX() + this.textPunkteSpielerInfo.get(0).getBaseWidth(),
				this.availableAvatarsInfo.get(this.myAvatar).getY() + (UIConstants.CAMERA_HEIGHT * 4 / 100));
		line2.setColor(255, 255, 255);
		infoScene.attachChild(line2);

		final Line line3 = new Line(
				this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getName()).getX()
						+ this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getName()).getBaseWidth(),
				this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 3 / 100),
				this.textPunkteSpielerInfo.get(1).getX() + this.textPunkteSpielerInfo.get(1).getBaseWidth(),
				this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 3 / 100));
		line3.setColor(255, 255, 255);
		infoScene.attachChild(line3);

		final Line line4 = new Line(
				this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getName()).getX()
						+ this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getName()).getBaseWidth(),
				this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 4 / 100),
				this.textPunkteSpielerInfo.get(1).getX() + this.textPunkteSpielerInfo.get(1).getBaseWidth(),
				this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 4 / 100));
		line4.setColor(255, 255, 255);
		infoScene.attachChild(line4);

		final Line line5 = new Line(
				this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getName()).getX()
						+ this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getName()).getBaseWidth(),
				this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 3 / 100),
				this.textPunkteSpielerInfo.get(2).getX() + this.textPunkteSpielerInfo.get(2).getBaseWidth(),
				this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 3 / 100));
		line5.setColor(255, 255, 255);
		infoScene.attachChild(line5);

		final Line line6 = new Line(
				this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getName()).getX()
						+ this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getName()).getBaseWidth(),
				this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 4 / 100),
				this.textPunkteSpielerInfo.get(2).getX() + this.textPunkteSpielerInfo.get(2).getBaseWidth(),
				this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 4 / 100));
		line6.setColor(255, 255, 255);
		infoScene.attachChild(line6);

		final Line line7 = new Line(
				this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getName()).getX()
						+ this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getName()).getBaseWidth(),
				this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 3 / 100),
				this.textPunkteSpielerInfo.get(3).getX() + this.textPunkteSpielerInfo.get(3).getBaseWidth(),
				this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 3 / 100));
		line7.setColor(255, 255, 255);
		infoScene.attachChild(line7);

		final Line line8 = new Line(
				this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getName()).getX()
						+ this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getName()).getBaseWidth(),
				this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 4 / 100),
				this.textPunkteSpielerInfo.get(3).getX() + this.textPunkteSpielerInfo.get(3).getBaseWidth(),
				this.availableAvatarsInfo.get(((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getName()).getY() + (UIConstants.CAMERA_HEIGHT * 4 / 100));
		line8.setColor(255, 255, 255);
		infoScene.attachChild(line8);

		this.lineStatusArray.add(new Line(line1.getX1(), line1.getY1()
				+ (line2.getY1() - line1.getY1()) / 2, line1.getX1(),
				line1.getY1() + (line2.getY1() - line1.getY1()) / 2));
		this.lineStatusArray.get(0).setColor(0, 255, 0);
		infoScene.attachChild(this.lineStatusArray.get(0));

		this.lineStatusArray.add(new Line(line3.getX1(), line3.getY1()
				+ (line4.getY1() - line3.getY1()) / 2, line3.getX1(),
				line3.getY1() + (line4.getY1() - line3.getY1()) / 2));
		this.lineStatusArray.get(1).setColor(0, 255, 0);
		infoScene.attachChild(this.lineStatusArray.get(1));

		this.lineStatusArray.add(new Line(line5.getX1(), line5.getY1()
				+ (line6.getY1() - line5.getY1()) / 2, line5.getX1(),
				line5.getY1() + (line6.getY1() - line5.getY1()) / 2));
		this.lineStatusArray.get(2).setColor(0, 255, 0);
		infoScene.attachChild(this.lineStatusArray.get(2));

		this.lineStatusArray.add(new Line(line7.getX1(), line7.getY1()
				+ (line8.getY1() - line7.getY1()) / 2, line7.getX1(),
				line7.getY1() + (line8.getY1() - line7.getY1()) / 2));
		this.lineStatusArray.get(3).setColor(0, 255, 0);
		infoScene.attachChild(this.lineStatusArray.get(3));

		this.lineSteps = line1.getWidth()/ (UIContext.context.getSpiel().getPhasen().size());

		/* Draw the points on the right side. */
		this.textPunkteSpielerInfo.get(0)
				.setText(getString(R.string.punkteTxt)
						+ " "
						+ ((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).getPunkte());
		this.textPunkteSpielerInfo.get(1)
				.setText(getString(R.string.punkteTxt)
						+ " "
						+ ((Spieler) UIContext.context.getSpiel().getSpielerListe().get(1)).getPunkte());
		this.textPunkteSpielerInfo.get(2)
				.setText(getString(R.string.punkteTxt)
						+ " "
						+ ((Spieler) UIContext.context.getSpiel().getSpielerListe().get(2)).getPunkte());
		this.textPunkteSpielerInfo.get(3)
				.setText(getString(R.string.punkteTxt)
						+ " "
						+ ((Spieler) UIContext.context.getSpiel().getSpielerListe().get(3)).getPunkte());

		infoScene.setBackgroundEnabled(false);

		/*
		 * Display the games IP on the information scene.
		 */
		if (server && multiplayer && !wifi) {
			final Text gameID = new Text(0, 0, this.mFontZalvania48,
					getString(R.string.GameID) + " " + getIP());
			gameID.setPosition((UIConstants.CAMERA_WIDTH / 2) - gameID.getWidth() / 2,
					(UIConstants.CAMERA_HEIGHT / 2) - gameID.getHeight() / 2);
			gameID.setBlendFunction(GL10.GL_SRC_ALPHA,
					GL10.GL_ONE_MINUS_SRC_ALPHA);
			infoScene.attachChild(gameID);
		}

		/* Introduce continue button on the information screen. */
		final Sprite sprinfButton = new Sprite(0f, 770f,
				mInfoMenuTextureRegion) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					if (UIContext.context.getmMainScene().hasChildScene() && UIContext.context.getmMainScene().getChildScene().equals(mInfoScene)) {
						touchEnabled = true;
						mInfoScene.back();
					}
				}

				return true;
			}
		};

		sprinfButton.setZIndex(-900);
		sprinfButton.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		infoScene.attachChild(sprinfButton);
		infoScene.registerTouchArea(sprinfButton);

		return infoScene;
	}

}
