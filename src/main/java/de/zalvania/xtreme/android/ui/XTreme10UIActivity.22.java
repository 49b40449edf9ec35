package de.zalvania.xtreme.android.ui;

import android.util.SparseArray;
import de.zalvania.xtreme.Spieler;
import de.zalvania.xtreme.android.ui.util.BuildProperties;
import de.zalvania.xtreme.android.ui.util.ProgressLayoutGameActivity;
import de.zalvania.xtreme.android.ui.util.UIConstants;
import de.zalvania.xtreme.android.ui.util.UIContext;
import de.zalvania.xtreme.multiplayer.client.ClientMessageFlags;
import de.zalvania.xtreme.multiplayer.server.ServerMessageFlags;
import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.IconAndTextSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TextSprite;
import org.anddev.andengine.entity.text.TickerText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Klasse für die Darstellung des XTreme-Spiels unter Android
 */
public class XTreme10UIActivity extends ProgressLayoutGameActivity implements MenuScene.IOnMenuItemClickListener,
		Scene.IOnSceneTouchListener, ClientMessageFlags, ServerMessageFlags {

	// spielend
	private boolean spielBeendet = false;

	// local references to resources
	private TextureRegion mButtonBackTextureRegion;
	private TextureRegion mTopBackTextureRegion;
	private TextureRegion mIconTextureRegion;
	private TextureRegion mBackgroundRundeBeendetTextureRegion;
	private TextureRegion treppeTextureRegion;

	private TiledTextureRegion rbSarahTiledTextureRegion;
	private TiledTextureRegion rbBerndTiledTextureRegion;
	private TiledTextureRegion rbHorstTiledTextureRegion;
	private TiledTextureRegion rbHeidiTiledTextureRegion;

	private String myAvatar;

	// local references to the fonts
	private Font mFontZalvania20;
	private Font mFontMenu;
	private Font mFontTop;

	private Engine mEngine;

	protected Scene mRundeBeendetScene;

	private HashMap<String, AnimatedSprite> availableSBAvatars = new HashMap<String, AnimatedSprite>();
	private HashMap<String, AnimatedSprite> availableSB2Avatars = new HashMap<String, AnimatedSprite>();
	private SparseArray<TickerText> ticker = new SparseArray<TickerText>();

	private boolean spielerBeendetPhase;
	private ArrayList<Spieler> sieger = new ArrayList<Spieler>();

	private boolean isFertig(Spieler spieler) {
		boolean fertig = false;

		switch (UIContext.context.getSpiel().getSpielerListe().indexOf(spieler)) {
		case 0:
			fertig = UIContext.context.isSP1Fertig();
			break;
		case 1:
			fertig = UIContext.context.isSP2Fertig();
			break;
		case 2:
			fertig = UIContext.context.isSP3Fertig();
			break;
		case 3:
			fertig = UIContext.context.isSP4Fertig();
			break;

		}

		return fertig;
	}

	protected Scene createSpielBeendetScene() {

		final Scene scene = new Scene();

		// BACKGROUND
		final Sprite background = new Sprite(0, 0, UIConstants.CAMERA_WIDTH,
				UIConstants.CAMERA_HEIGHT, mBackgroundRundeBeendetTextureRegion);
		background.setZIndex(-1000);
		scene.attachChild(background);

		if (UIContext.context.getSpiel().getPhasen().indexOf(
				((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).getPhase()) == UIContext.context.getSpiel()
				.getPhasen().size() - 1 && spielerBeendetPhase && !multiplayer) {
			// im letzten Level und es ist der Spieler beendet
			getString(R.string.showHighscore);
		} else {
			getString(R.string.quit);
		}

		// Weiter-Button
		final TextSprite nochmalBtn = new TextSprite(mButtonBackTextureRegion, mFontMenu,
				getString(R.string.forwardGameTxt), 1, 1, 1, 1) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pTouchEvent.isActionUp()) {
					if (UIContext.context.getSpiel().getPhasen().indexOf(
							((Spieler) UIContext.context.getSpiel().getSpielerListe().get(0)).getPhase()) == UIContext.context
							.getSpiel().getPhasen().size() - 1
							&& spielerBeendetPhase && !multiplayer) {
						// im letzten Level und es ist der Spieler beendet
						UIContext.context.getmMainScene().getChildScene().back();
						mRundeBeendetScene = createHighscoreScene();
						UIContext.context.getmMainScene().setChildScene(mRundeBeendetScene);

					} else {
						if (UIConstants.PRODUCTVERSION.equals(BuildProperties.PRODUCTVERSION.FREE)) {
							displayFullScreenAd(true);
						} else {
							spielBeendet = true;
							mEngine.stop();
							finish();
						}
					}
				}
				return true;
			}
		};
		nochmalBtn.setScale(0);
		nochmalBtn.setPosition(0, 900);
		nochmalBtn.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1,
				0.0f, 1.0f), new ScaleModifier(1.0f, 0.0f, 1.0f), new MoveYModifier(1.0f, 800,
				750))));
		nochmalBtn.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		scene.attachChild(nochmalBtn);
		scene.registerTouchArea(nochmalBtn);

		// Header
		final IconAndTextSprite line = new IconAndTextSprite(mTopBackTextureRegion, mIconTextureRegion, mFontTop,
				getString(R.string.gamefinished), 1, 1, 1, 1, 10);
		line.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		SequenceEntityModifier mysequenceEntityModifier = new SequenceEntityModifier(new ParallelEntityModifier(
				new AlphaModifier(1, 0.0f, 1.0f), new ScaleModifier(1.0f, 0.0f, 1.0f), new MoveYModifier(1.0f, 0
						- line.getHeight(), 0)));
		line.setPosition(0, -300);
		line.registerEntityModifier(mysequenceEntityModifier);
		scene.attachChild(line);

		// Treppe
		final Sprite treppe = new Sprite(0, 0, treppeTextureRegion);
		treppe.setPosition(UIConstants.CAMERA_WIDTH / 2 - treppe.getWidth() / 2, UIConstants.CAMERA_HEIGHT / 2
				- treppe.getHeight());
		scene.attachChild(treppe);

		// Sprites
		this.availableSBAvatars.put("Bernd", new AnimatedSprite(0.0f, 0.0f, rbBerndTiledTextureRegion));
		this.availableSBAvatars.put("Heidi", new AnimatedSprite(0.0f, 0.0f, rbHeidiTiledTextureRegion));
		this.availableSBAvatars.put("Horst", new AnimatedSprite(0.0f, 0.0f, rbHorstTiledTextureRegion));
		this.availableSBAvatars.put("Sarah", new AnimatedSprite(0.0f, 0.0f, rbSarahTiledTextureRegion));
		scene.attachChild(this.availableSBAvatars.get("Bernd"));
		scene.attachChild(this.availableSBAvatars.get("Heidi"));
		scene.attachChild(this.availableSBAvatars.get("Horst"));
		scene.attachChild(this.availableSBAvatars.get("Sarah"));
		this.availableSBAvatars.get("Bernd").setPosition(UIConstants.CAMERA_WIDTH / 2, -100);
		this.availableSBAvatars.get("Heidi").setPosition(UIConstants.CAMERA_WIDTH / 2, -100);
		this.availableSBAvatars.get("Horst").setPosition(UIConstants.CAMERA_WIDTH / 2, -100);
		this.availableSBAvatars.get("Sarah").setPosition(UIConstants.CAMERA_WIDTH / 2, -100);

		// Sprites
		this.availableSB2Avatars.put("Bernd", new AnimatedSprite(0.0f, 0.0f, rbBerndTiledTextureRegion));
		this.availableSB2Avatars.put("Heidi", new AnimatedSprite(0.0f, 0.0f, rbHeidiTiledTextureRegion));
		this.availableSB2Avatars.put("Horst", new AnimatedSprite(0.0f, 0.0f, rbHorstTiledTextureRegion));
		this.availableSB2Avatars.put("Sarah", new AnimatedSprite(0.0f, 0.0f, rbSarahTiledTextureRegion));
		scene.attachChild(this.availableSB2Avatars.get("Bernd"));
		scene.attachChild(this.availableSB2Avatars.get("Heidi"));
		scene.attachChild(this.availableSB2Avatars.get("Horst"));
		scene.attachChild(this.availableSB2Avatars.get("Sarah"));
		this.availableSB2Avatars.get("Bernd").setPosition(UIConstants.CAMERA_WIDTH / 2, 1000);
		this.availableSB2Avatars.get("Heidi").setPosition(UIConstants.CAMERA_WIDTH / 2, 1000);
		this.availableSB2Avatars.get("Horst").setPosition(UIConstants.CAMERA_WIDTH / 2, 1000);
		this.availableSB2Avatars.get("Sarah").setPosition(UIConstants.CAMERA_WIDTH / 2, 1000);

		// ticker
		this.ticker.put(0, new TickerText(0, 0, mFontZalvania20, this.sieger.get(0).getAvatarname() + " "
				+ getString(R.string.StufeTxt) + " "
				+ ((this.isFertig(this.sieger.get(0))) ? getString(R.string.Endtext) :
				(UIContext.context.getSpiel().getPhasen().indexOf(
						this.sieger.get(0).getPhase()) + 1))+ " " + getString(R.string.punkteTxt)+" "+this.sieger.get(0).getPunkte(), HorizontalAlign.CENTER,10));
		this.ticker.put(1, new TickerText(0, 0, mFontZalvania20, this.sieger.get(1).getAvatarname() + " "
				+ getString(R.string.StufeTxt) + " "
				+ ((this.isFertig(this.sieger.get(1))) ? getString(R.string.Endtext) :
				(UIContext.context.getSpiel().getPhasen().indexOf(
						this.sieger.get(1).getPhase()) + 1))+ " " + getString(R.string.punkteTxt)+" "+this.sieger.get(1).getPunkte(), HorizontalAlign.CENTER,10));
		this.ticker.put(2, new TickerText(0, 0, mFontZalvania20, this.sieger.get(2).getAvatarname() + " "
				+ getString(R.string.StufeTxt) + " "
				+ ((this.isFertig(this.sieger.get(2))) ? getString(R.string.Endtext) :
				(UIContext.context.getSpiel().getPhasen().indexOf(
						this.sieger.get(2).getPhase()) + 1)) + " " + getString(R.string.punkteTxt)+" "+this.sieger.get(2).getPunkte(), HorizontalAlign.CENTER,10));
		this.ticker.put(3, new TickerText(0, 0, mFontZalvania20, this.sieger.get(3).getAvatarname() + " "
				+ getString(R.string.StufeTxt) + " "
				+ ((this.isFertig(this.sieger.get(3))) ? getString(R.string.Endtext) :
				(UIContext.context.getSpiel().getPhasen().indexOf(
						this.sieger.get(3).getPhase()) + 1))+ " " + getString(R.string.punkteTxt)+" "+this.sieger.get(3).getPunkte(), HorizontalAlign.CENTER,10));
		this.ticker
				.get(3)
				.setPosition(
						UIConstants.CAMERA_WIDTH / 2
								- this.availableSB2Avatars.get(this.myAvatar).getWidth() - 40,
						UIConstants.CAMERA_HEIGHT / 2 + this.availableSB2Avatars.get("Bernd").getHeight() / 2
								- this.ticker.get(0).getHeight() / 2);
		this.ticker
				.get(2)
				.setPosition(
						UIConstants.CAMERA_WIDTH / 2
								- this.availableSB2Avatars.get(this.myAvatar).getWidth() - 40,
						UIConstants.CAMERA_HEIGHT / 2 + this.availableSB2Avatars.get("Bernd").getHeight() / 2
								+ 80 - this.ticker.get(0).getHeight() / 2);
		this.ticker
				.get(1)
				.setPosition(
						UIConstants.CAMERA_WIDTH / 2
								- this.availableSB2Avatars.get(this.myAvatar).getWidth() - 40,
						UIConstants.CAMERA_HEIGHT / 2 + this.availableSB2Avatars.get("Bernd").getHeight() / 2
								+ 160 - this.ticker.get(0).getHeight() / 2);
		this.ticker
				.get(0)
				.setPosition(
						UIConstants.CAMERA_WIDTH / 2
								- this.availableSB2Avatars.get(this.myAvatar).getWidth() - 40,
						UIConstants.CAMERA_HEIGHT / 2 + this.availableSB2Avatars.get("Bernd").getHeight() / 2
								+ 240 - this.ticker.get(0).getHeight() / 2);
		scene.attachChild(this.ticker.get(0));
		scene.attachChild(this.ticker.get(1));
		scene.attachChild(this.ticker.get(2));
		scene.attachChild(this.ticker.get(3));
		scene.setTouchAreaBindingEnabled(true);

		return scene;
	}


}
