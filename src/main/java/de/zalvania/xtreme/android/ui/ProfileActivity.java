/*
 * Profile screen on AndEngine's layout game activity where the user enters a nickname of up to
 * eight characters and picks one of four avatars, then stores both through the application's data
 * base. The engine calls onLoadEngine, onLoadResources and onLoadScene in turn: the first fixes a
 * 480 by 800 portrait camera, the second loads every texture region and font, and the third builds
 * the scene from them, pre-filling nickname and avatar from the stored profile. The title bar
 * animates in first, and its finish listener fades and scales in the labels, the input field, the
 * avatars and the backdrop. Touching the field opens an Android dialog whose OK result is pushed
 * back to the scene on the update thread, and touching an avatar records it in choosenAvatar and
 * slides it to a centre slot. The save button checks both values, inserts or updates the profile,
 * sets a global gender constant and then either opens the game menu or closes.
 */
package de.zalvania.xtreme.android.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import de.zalvania.xtreme.android.ui.util.ZalvaniaBitmapTextureAtlas;
import de.zalvania.xtreme.android.ui.util.UIConstants;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.IconAndTextSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Activity to manage user´s profile information
 * 
 */
public class ProfileActivity extends LayoutGameActivity {

	/** Camera attribute */
	protected Camera mCamera;
	/** TextureRegion for background image */
	private TextureRegion mBackgroundTextureRegion;
	/** TextureRegion for save button background */
	private TextureRegion mButtonBackTextureRegion;
	/**
	 * Icon drawn inside the save button, cut from the 128 by 128 back-icon asset in
	 * onLoadResources.
	 */
	private TextureRegion mExitTextureRegion;
	/** TextureRegion for bernd avatar */
	private TextureRegion mBerndTextureRegion;
	/** TextureRegion for heidi avatar */
	private TextureRegion mHeidiTextureRegion;
	/** TextureRegion for horst avatar */
	private TextureRegion mHorstTextureRegion;
	/** TextureRegion for sarah avatar */
	private TextureRegion mSarahTextureRegion;
	/** TextureRegion for title */
	private TextureRegion mTopBackTextureRegion;
	/** TextureRegion for title icon */
	private TextureRegion mProfileMenuTextureRegion;
	/** TextureRegion for inputfield */
	private TextureRegion mInputTextTextureRegion;
	/** TextureRegion for back image */
	private TextureRegion mBackTextureRegion;
	/** Font for save button */
	private Font mFontMenu;
	/** Font for title */
	private Font mFontTop;
	/** Font for text (small) */
	private Font mFont;
	/** Font for inputfield */
	private Font mFontZalvaniaInput;
	/** Text for choosenAvatar label */
	private Text myChoosenAvatar;
	/** Text to choose your avatar */
	private Text chooseAvatar;
	/** Text for nickname */
	private ChangeableText nicknameText;
	/** Text for inputfield label */
	private Text enterNameText;

	/** Are we starting the game? */
	boolean startGame = false;
	/** Width of screen */
	private int width = 0;
	/** Height of screen */
	private int height = 0;

	/** The currently choosen avatar */
	private String choosenAvatar = null;

	/** Background image behind the chosen avatar */
	private Sprite back;
	/** Sprite, where the user can enter his nickname */
	private Sprite input;

	/** In update or insert mode? */
	private Boolean update = Boolean.FALSE;

	/** List to manage available avatars */
	private HashMap<String, Sprite> availableAvatars = new HashMap<String, Sprite>();

	/**
	 * First method, called on creation of the activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Only defers to the base class; engine, resources and scene are built later in the
		// onLoadEngine, onLoadResources and onLoadScene callbacks.
		super.onCreate(savedInstanceState);
	}

	/**
	 * Load the engine
	 */
	@Override
	public Engine onLoadEngine() {

		// Fixed portrait resolution
		this.width = 480;
		// All layout below is in these fixed camera units, not device pixels; for example the
		// avatar columns step by width/5 = 96 and the vertical centre is 400.
		this.height = 800;
		this.mCamera = new Camera(0, 0, width, height);

		// The first argument requests full screen; FillResolutionPolicy stretches the 480 by 800
		// camera over the whole surface, so the aspect ratio is not kept on screens of another
		// shape.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(),
				this.mCamera));
	}

	/**
	 * Load all necessary resources to draw the local related things
	 */
	@Override
	public void onLoadResources() {

		// *** Fonts *** //
		ZalvaniaBitmapTextureAtlas fontZalvaniaTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 512,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		// Each of the four fonts gets its own 512 by 512 atlas; these atlases are only filled and
		// loaded at the end of the method, after the font asset path has been set.
		ZalvaniaBitmapTextureAtlas fontZalvaniaTextureAtlasTop = new ZalvaniaBitmapTextureAtlas(
				512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		ZalvaniaBitmapTextureAtlas fontZalvaniaTextureAtlasInput = new ZalvaniaBitmapTextureAtlas(
				512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);

		ZalvaniaBitmapTextureAtlas fontZalvaniaTextureAtlasMenu = new ZalvaniaBitmapTextureAtlas(
				512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);

		// *** Load images *** //
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Every image follows the same three steps: put the asset at 0,0 in a power-of-two atlas,
		// cut out a region of the size actually used, then load the atlas into the texture manager
		// so the region can be drawn. The gfx/ base path set just above must come before the first
		// createFromAsset call.
		ZalvaniaBitmapTextureAtlas mTopBackTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 128,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTopBackTextureAtlas, this, "topBack.png", 0, 0);
		// 480 by 100 of the 512 by 128 atlas, matching the camera width.
		mTopBackTextureRegion = TextureRegionFactory.extractFromTexture(mTopBackTextureAtlas, 0, 0, 480, 100, true);
		this.mEngine.getTextureManager().loadTexture(mTopBackTextureAtlas);

		ZalvaniaBitmapTextureAtlas mProfileMenuTextureAtlas = new ZalvaniaBitmapTextureAtlas(128, 128,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mProfileMenuTextureAtlas, this, "profileIcon.png", 0, 0);
		// The whole 128 by 128 atlas is used as the title icon.
		mProfileMenuTextureRegion = TextureRegionFactory.extractFromTexture(mProfileMenuTextureAtlas, 0, 0, 128, 128, true);
		this.mEngine.getTextureManager().loadTexture(mProfileMenuTextureAtlas);

		ZalvaniaBitmapTextureAtlas mExitTextureAtlas = new ZalvaniaBitmapTextureAtlas(128, 128,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mExitTextureAtlas, this, "backIcon128.png", 0, 0);
		mExitTextureRegion = TextureRegionFactory.extractFromTexture(mExitTextureAtlas, 0, 0, 128, 128, true);
		this.mEngine.getTextureManager().loadTexture(mExitTextureAtlas);

		ZalvaniaBitmapTextureAtlas mButtonBackTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 64,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mButtonBackTextureAtlas, this, "buttonBack.png", 0, 0);
		// 480 by 60 of the 512 by 64 atlas, again the full camera width.
		mButtonBackTextureRegion = TextureRegionFactory.extractFromTexture(mButtonBackTextureAtlas, 0, 0, 480, 60, true);
		this.mEngine.getTextureManager().loadTexture(mButtonBackTextureAtlas);

		ZalvaniaBitmapTextureAtlas mBitmapMenuTextureAtlas = new ZalvaniaBitmapTextureAtlas(
				1024, 1024, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapMenuTextureAtlas, this, "menu.png", 0, 0);
		// The 576 by 1024 background sits in the only 1024 square atlas; onLoadScene stretches it
		// to the camera size.
		mBackgroundTextureRegion = TextureRegionFactory
				.extractFromTexture(mBitmapMenuTextureAtlas, 0, 0, 576, 1024, true);
		this.mEngine.getTextureManager().loadTexture(mBitmapMenuTextureAtlas);

		ZalvaniaBitmapTextureAtlas mInputTextTextureAtlas = new ZalvaniaBitmapTextureAtlas(512, 128,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset( mInputTextTextureAtlas, this, "inputText.png", 0, 0);
		// 300 by 65 field; onLoadScene centres it at x = 240 − 150 = 90.
		mInputTextTextureRegion = TextureRegionFactory.extractFromTexture(mInputTextTextureAtlas, 0, 0, 300, 65, true);
		this.mEngine.getTextureManager().loadTexture(mInputTextTextureAtlas);

		ZalvaniaBitmapTextureAtlas mAvatarTextureAtlas = new ZalvaniaBitmapTextureAtlas(128, 128,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		// Each avatar gets its own 128 by 128 atlas holding one 75 by 75 region; the slot maths in
		// onLoadScene subtracts half of 75, i.e. 37.5, to centre a sprite on its target point.
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAvatarTextureAtlas, this, "bernd.png", 0, 0);
		mBerndTextureRegion = TextureRegionFactory.extractFromTexture(mAvatarTextureAtlas, 0, 0, 75, 75, true);
		this.mEngine.getTextureManager().loadTexture(mAvatarTextureAtlas);
		
		ZalvaniaBitmapTextureAtlas mAvatar2TextureAtlas = new ZalvaniaBitmapTextureAtlas(128, 128,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAvatar2TextureAtlas, this, "heidi.png", 0, 0);
		mHeidiTextureRegion = TextureRegionFactory.extractFromTexture(mAvatar2TextureAtlas, 0, 0, 75, 75, true);
		this.mEngine.getTextureManager().loadTexture(mAvatar2TextureAtlas);
		
		ZalvaniaBitmapTextureAtlas mAvatar3TextureAtlas = new ZalvaniaBitmapTextureAtlas(128, 128,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAvatar3TextureAtlas, this, "horst.png", 0, 0);
		mHorstTextureRegion = TextureRegionFactory.extractFromTexture(mAvatar3TextureAtlas, 0, 0, 75, 75, true);
		this.mEngine.getTextureManager().loadTexture(mAvatar3TextureAtlas);
		
		ZalvaniaBitmapTextureAtlas mAvatar4TextureAtlas = new ZalvaniaBitmapTextureAtlas(128, 128,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAvatar4TextureAtlas, this, "sarah.png", 0, 0);
		mSarahTextureRegion = TextureRegionFactory.extractFromTexture(mAvatar4TextureAtlas, 0, 0, 75, 75, true);
		this.mEngine.getTextureManager().loadTexture(mAvatar4TextureAtlas);
		
		ZalvaniaBitmapTextureAtlas mBackTextureAtlas = new ZalvaniaBitmapTextureAtlas(256, 256,
				BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackTextureAtlas, this, "spielerbackschein.png", 0, 0);
		// 200 by 200 backdrop; onLoadScene puts its top-left at (140, 450), so its bottom edge
		// lands at 650.
		mBackTextureRegion = TextureRegionFactory.extractFromTexture(mBackTextureAtlas, 0, 0, 200, 200, true);
		this.mEngine.getTextureManager().loadTexture(mBackTextureAtlas);

		// Must be set before the createFromAsset calls below, since they resolve the font file
		// against this base path.
		FontFactory.setAssetBasePath("font/");
		// Input font, size 30, black, used for the nickname shown on screen.
		this.mFontZalvaniaInput = FontFactory.createFromAsset(fontZalvaniaTextureAtlasInput, this,
						"berlin-sans-fb-demi-bold.ttf", 30, true,
						Color.BLACK);
		this.mEngine.getTextureManager().loadTexture(fontZalvaniaTextureAtlasInput);
		// Both registrations are needed: the atlas with the texture manager and the font with the
		// font manager.
		this.mEngine.getFontManager().loadFont(this.mFontZalvaniaInput);
		
		this.mFontTop = FontFactory.createFromAsset(fontZalvaniaTextureAtlasTop, this,
				"berlin-sans-fb-demi-bold.ttf", UIConstants.FONTSIZETOP, true,
				Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(fontZalvaniaTextureAtlasTop);
		this.mEngine.getFontManager().loadFont(this.mFontTop);

		// Small light gray font for the labels and the error text; the error text overrides its
		// colour to red.
		this.mFont = FontFactory.createFromAsset(fontZalvaniaTextureAtlas,
				this, "berlin-sans-fb-demi-bold.ttf", 26, true, Color.LTGRAY);
		this.mEngine.getTextureManager().loadTexture(fontZalvaniaTextureAtlas);
		this.mEngine.getFontManager().loadFont(this.mFont);

		// Save button font; its size comes from a shared UI constant, like the title font above.
		this.mFontMenu = FontFactory.createFromAsset(fontZalvaniaTextureAtlasMenu,
				this, "berlin-sans-fb-demi-bold.ttf",
				UIConstants.FONTSIZEMENU, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(fontZalvaniaTextureAtlasMenu);
		this.mEngine.getFontManager().loadFont(this.mFontMenu);
	}

	/**
	 * Method for rendering the scene
	 */
	@Override
	public Scene onLoadScene() {

		final Scene mScene = new Scene();
		
		// Where do the user want to go?
		startGame = this.getIntent().getExtras().getBoolean("startGame");

		// Separate factors stretch the background to exactly 480 by 800: 800/1024 = 0.78125
		// vertically and 480/576 ≈ 0.833 horizontally, so the image is squeezed slightly rather
		// than cropped.
		final float scaleY = (float) height / mBackgroundTextureRegion.getHeight();

		final float scaleX = (float) width / mBackgroundTextureRegion.getWidth();

		// Background
		final Sprite sp = new Sprite(0, 0, mBackgroundTextureRegion);
		// Scaling about the top-left corner keeps the sprite anchored at (0,0); scaling about its
		// centre would pull it away from the camera's corner.
		sp.setScaleCenter(0, 0);
		sp.setScale(scaleX, scaleY);

		mScene.setBackground(new SpriteBackground(sp));

		// Error text
		final ChangeableText errorText = new ChangeableText(0, 0, mFont, "",
				40);
		errorText.setColor(255, 0, 0);
		errorText.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Centred at y 142; with empty text the width is zero, so x is 240 until a message is set
		// and this is recomputed.
		errorText.setPosition((width / 2) - (errorText.getWidth() / 2), 142);
		mScene.attachChild(errorText);

		// Save button
		final IconAndTextSprite saveSprite = new IconAndTextSprite(
				mButtonBackTextureRegion, mExitTextureRegion, mFontMenu,
				this.getString(R.string.saveButton), 1, 1, 1, 1, 10) {

			// Acts only on the up event of a touch; down and move events are consumed without
			// effect because the method returns true for all of them.
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionUp()) {

					// Cleared first, so an old message disappears once validation passes.
					errorText.setText("");

					// Checks are ordered: an empty nickname is reported before a missing avatar,
					// and only one message shows at a time. Each message is re-centred because its
					// width changes with the text.
					if (nicknameText.getText().length() < 1) {
						errorText.setText(getString(R.string.nickEmpty));
						errorText.setPosition((width / 2)
								- (errorText.getWidth() / 2), 142);

					} else if (choosenAvatar == null) {
						errorText.setText(getString(R.string.avatarEmpty));
						errorText.setPosition((width / 2)
								- (errorText.getWidth() / 2), 142);
					} else {

						// update is true only when a nickname was stored when the scene was built,
						// so the first save inserts a profile and later visits overwrite it.
						if (update) {
							// changing the user
							((XTreme10Application) getApplication())
									.getDataBase().updateProfile(
											nicknameText.getText(), choosenAvatar);

						} else {
							// new user
							((XTreme10Application) getApplication())
									.getDataBase().setNewProfile(
											nicknameText.getText(), choosenAvatar);

						}

						// Sets a global gender flag from the avatar key: two of the four keys give
						// "M", any other value gives "F". It is written only after a successful
						// save.
						if (choosenAvatar.equals("Bernd") || choosenAvatar.equals("Horst")) {
							UIConstants.GENDER = "M";
						} else {
							UIConstants.GENDER = "F";
						}

						// startGame comes from the launching intent's extras: true opens the game
						// menu and waits for it, false closes this screen and returns to the
						// caller.
						if (startGame) {
							// menu mode
							final Intent menuGame = new Intent(
									ProfileActivity.this, GameMenuActivity.class);

							// Request code 1 is never checked; onActivityResult finishes this
							// activity for any result.
							ProfileActivity.this.startActivityForResult(
									menuGame, 1);
						} else {
							// Config mode
							finish();
						}

					}

				}

				return true;
			}

		};

		// Starts invisible and below the 800-high camera; in parallel over one second the modifier
		// fades it in, scales it from 0 to 1 and moves it from y 800 up to 750. Unlike most
		// elements it animates at once instead of waiting for the title.
		saveSprite.setScale(0);
		saveSprite.setPosition(0, 900);
		saveSprite.registerEntityModifier(new SequenceEntityModifier(
				new ParallelEntityModifier(new AlphaModifier(1.0f, 0.0f, 1.0f),
						new ScaleModifier(1.0f, 0.0f, 1.0f),
						new MoveYModifier(1.0f, height, 750))));

		// Source-alpha blending is what makes the AlphaModifier fade visible; the labels and the
		// title use the same setting.
		saveSprite.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);

		mScene.attachChild(saveSprite);
		// Registering the touch area is what routes touches to onAreaTouched; attaching only draws
		// the sprite.
		mScene.registerTouchArea(saveSprite);

		// Nickname input label
		enterNameText = new Text(0, 0, mFont,
				this.getString(R.string.nicknameInputTxt), HorizontalAlign.CENTER);
		// Centred at y 170; the input field and nicknameText are placed relative to this label's
		// bottom edge, so it must be positioned before them.
		enterNameText.setPosition((width / 2) - (enterNameText.getWidth() / 2),
				170);
		// Scale 0 hides it until the title's finish listener scales it to 1.
		enterNameText.setScale(0);
		enterNameText.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		mScene.attachChild(enterNameText);

		// Nickname input
		input = new Sprite(0, 0, mInputTextTextureRegion) {

			// Opens the nickname dialog on touch down; the entered text comes back through
			// doPositiveClick.
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					showProfileDialog();

				}

				return true;
			}

		};
		// Sits 8 units (800/100) below the label's bottom edge and is centred at x = 240 − 300/2 =
		// 90.
		input.setPosition((width / 2) - (input.getWidth() / 2),
				enterNameText.getY() + enterNameText.getHeight()
						+ (height / 100));
		input.setScale(0);

		mScene.attachChild(input);
		mScene.registerTouchArea(input);

		// Show the current nickname on screen
		nicknameText = new ChangeableText(0, 0, mFontZalvaniaInput, "",8);
		// nicknameText was created with room for 8 characters, the same limit the dialog's
		// LengthFilter applies. A stored nickname, if any, is shown from the start.
		if (((XTreme10Application) getApplication()).getDataBase()
				.getNickname() != null) {
			nicknameText.setText(((XTreme10Application) getApplication())
					.getDataBase().getNickname());

		}
		// Centred on the width of the text just set and placed 24 units (3% of 800) below the
		// label, 16 units below the input field's top edge.
		nicknameText.setPosition((width / 2) - (nicknameText.getWidth() / 2),
				enterNameText.getY() + enterNameText.getHeight() + ((height * 3) / 100));
		nicknameText.setScale(0);
		mScene.attachChild(nicknameText);

		// Bernd avatar
		availableAvatars.put("Bernd", new Sprite(0, 0, mBerndTextureRegion) {

			// On touch down this avatar becomes choosenAvatar and slides over 0.5 s from wherever
			// it is to the centre slot, while the other three slide back to their row columns.
			// With a 75-unit sprite the centre slot is x = 240 − 37.5 = 202.5, y = 750 − 160 − 75
			// = 515, and the row is at y = 400 − 37.5 = 362.5.
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					
					choosenAvatar = "Bernd";
					
					// move the selected avatar to a bigger position
					registerEntityModifier(new MoveModifier(0.5f,availableAvatars.get("Bernd").getX(), 
							(width/2) - (availableAvatars.get("Bernd").getWidth()/2), 
							availableAvatars.get("Bernd").getY(),750-((height*20)/100) - availableAvatars.get("Bernd").getHeight()));
					
					// move the other avatars back to their row
					availableAvatars.get("Heidi").registerEntityModifier(new MoveModifier(0.5f,availableAvatars.get("Heidi").getX(), 
							((width/5)*2) - (availableAvatars.get("Heidi").getWidth()/2), 
							availableAvatars.get("Heidi").getY(), (height/2) - (availableAvatars.get("Heidi").getHeight()/2)));
					
					// Each avatar owns a fixed column at k × width/5 for k = 1 to 4, centres 96,
					// 192, 288 and 384; this one returns to 288 − 37.5 = 250.5.
					availableAvatars.get("Horst").registerEntityModifier(new MoveModifier(0.5f,availableAvatars.get("Horst").getX(), 
							((width/5)*3) - (availableAvatars.get("Horst").getWidth()/2), 
							availableAvatars.get("Horst").getY(), (height/2) - (availableAvatars.get("Horst").getHeight()/2)));
					
					availableAvatars.get("Sarah").registerEntityModifier(new MoveModifier(0.5f,availableAvatars.get("Sarah").getX(), 
							((width/5)*4) - (availableAvatars.get("Sarah").getWidth()/2), 
							availableAvatars.get("Sarah").getY(), (height/2) - (availableAvatars.get("Sarah").getHeight()/2)));
				
				}

				return true;
			}

		});
		
		// Every avatar starts at scale 0 with z-index 100, above the backdrop's 50, at its row
		// column; here x = 96 − 37.5 = 58.5 and y = 362.5.
		availableAvatars.get("Bernd").setScale(0);
		availableAvatars.get("Bernd").setZIndex(100);
		availableAvatars.get("Bernd").setPosition(
				(((width / 5)) - availableAvatars.get("Bernd").getWidth() / 2),
				(height / 2) - availableAvatars.get("Bernd").getHeight() / 2);
		mScene.attachChild(availableAvatars.get("Bernd"));
		mScene.registerTouchArea(availableAvatars.get("Bernd"));

		// Label for available avatars
		chooseAvatar = new Text(0, 0, mFont,
				this.getString(R.string.chooseAvatar), HorizontalAlign.CENTER);
		// Uses the first avatar's y while it is still in the row, so the label lands 48 units (6%
		// of 800) above it at 362.5 − 48 = 314.5; it must stay before the stored-avatar block,
		// which may move that sprite.
		chooseAvatar.setPosition(
				(width / 2) - (chooseAvatar.getWidth() / 2), availableAvatars.get("Bernd").getY() - ((height * 6) / 100));
		chooseAvatar.setScale(0);
		chooseAvatar.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		mScene.attachChild(chooseAvatar);
		
		// Heidi avatar
		availableAvatars.put("Heidi", new Sprite(0, 0, mHeidiTextureRegion) {

			// Same steps as the first avatar's handler: this sprite moves to the centre slot and
			// the other three return to their columns.
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					
					choosenAvatar = "Heidi";
					
					// move the selected avatar to a bigger position
					registerEntityModifier(new MoveModifier(0.5f,availableAvatars.get("Heidi").getX(), 
							(width/2) - (availableAvatars.get("Heidi").getWidth()/2), 
							availableAvatars.get("Heidi").getY(),750-((height*20)/100) - availableAvatars.get("Heidi").getHeight()));
					
					// move the other avatars back to their row
					availableAvatars.get("Bernd").registerEntityModifier(new MoveModifier(0.5f,availableAvatars.get("Bernd").getX(), 
							((width/5)) - (availableAvatars.get("Bernd").getWidth()/2), 
							availableAvatars.get("Bernd").getY(), (height/2) - (availableAvatars.get("Bernd").getHeight()/2)));
					
					availableAvatars.get("Horst").registerEntityModifier(new MoveModifier(0.5f,availableAvatars.get("Horst").getX(), 
							((width/5)*3) - (availableAvatars.get("Horst").getWidth()/2), 
							availableAvatars.get("Horst").getY(), (height/2) - (availableAvatars.get("Horst").getHeight()/2)));
					
					availableAvatars.get("Sarah").registerEntityModifier(new MoveModifier(0.5f,availableAvatars.get("Sarah").getX(), 
							((width/5)*4) - (availableAvatars.get("Sarah").getWidth()/2), 
							availableAvatars.get("Sarah").getY(), (height/2) - (availableAvatars.get("Sarah").getHeight()/2)));
				
				}

				return true;
			}

		});
		
		availableAvatars.get("Heidi").setScale(0);
		availableAvatars.get("Heidi").setZIndex(100);
		// Second column: x = 192 − 37.5 = 154.5.
		availableAvatars.get("Heidi").setPosition(
				(((width / 5)*2) - availableAvatars.get("Heidi").getWidth() / 2),
				(height / 2) - availableAvatars.get("Heidi").getHeight() / 2);
		mScene.attachChild(availableAvatars.get("Heidi"));
		mScene.registerTouchArea(availableAvatars.get("Heidi"));
		
		// Horst avatar
		availableAvatars.put("Horst", new Sprite(0, 0, mHorstTextureRegion) {

			// Same steps as the first avatar's handler, with this sprite taking the centre slot.
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					
					choosenAvatar = "Horst";
					
					// move the selected avatar to a bigger position
					registerEntityModifier(new MoveModifier(0.5f,availableAvatars.get("Horst").getX(), 
							(width/2) - (availableAvatars.get("Horst").getWidth()/2), 
							availableAvatars.get("Horst").getY(),750-((height*20)/100) - availableAvatars.get("Horst").getHeight()));
					
					// move the other avatars back to their row
					availableAvatars.get("Bernd").registerEntityModifier(new MoveModifier(0.5f,availableAvatars.get("Bernd").getX(), 
							((width/5)) - (availableAvatars.get("Bernd").getWidth()/2), 
							availableAvatars.get("Bernd").getY(), (height/2) - (availableAvatars.get("Bernd").getHeight()/2)));
					
					availableAvatars.get("Heidi").registerEntityModifier(new MoveModifier(0.5f,availableAvatars.get("Heidi").getX(), 
							((width/5)*2) - (availableAvatars.get("Heidi").getWidth()/2), 
							availableAvatars.get("Heidi").getY(), (height/2) - (availableAvatars.get("Heidi").getHeight()/2)));
					
					availableAvatars.get("Sarah").registerEntityModifier(new MoveModifier(0.5f,availableAvatars.get("Sarah").getX(), 
							((width/5)*4) - (availableAvatars.get("Sarah").getWidth()/2), 
							availableAvatars.get("Sarah").getY(), (height/2) - (availableAvatars.get("Sarah").getHeight()/2)));
				
				}

				return true;
			}

		});
		
		availableAvatars.get("Horst").setScale(0);
		availableAvatars.get("Horst").setZIndex(100);
		// Third column: x = 288 − 37.5 = 250.5.
		availableAvatars.get("Horst").setPosition(
				(((width / 5)*3) - availableAvatars.get("Horst").getWidth() / 2),
				(height / 2) - availableAvatars.get("Horst").getHeight() / 2);
		mScene.attachChild(availableAvatars.get("Horst"));
		mScene.registerTouchArea(availableAvatars.get("Horst"));
		
		// Sarah avatar
		availableAvatars.put("Sarah", new Sprite(0, 0, mSarahTextureRegion) {

			// Same steps as the first avatar's handler, with this sprite taking the centre slot.
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					
					choosenAvatar = "Sarah";
					
					// move the selected avatar to a bigger position
					registerEntityModifier(new MoveModifier(0.5f,availableAvatars.get("Sarah").getX(), 
							(width/2) - (availableAvatars.get("Sarah").getWidth()/2), 
							availableAvatars.get("Sarah").getY(),750-((height*20)/100) - availableAvatars.get("Sarah").getHeight()));
					
					// move the other avatars back to their row
					availableAvatars.get("Bernd").registerEntityModifier(new MoveModifier(0.5f,availableAvatars.get("Bernd").getX(), 
							((width/5)) - (availableAvatars.get("Bernd").getWidth()/2), 
							availableAvatars.get("Bernd").getY(), (height/2) - (availableAvatars.get("Bernd").getHeight()/2)));
					
					availableAvatars.get("Heidi").registerEntityModifier(new MoveModifier(0.5f,availableAvatars.get("Heidi").getX(), 
							((width/5)*2) - (availableAvatars.get("Heidi").getWidth()/2), 
							availableAvatars.get("Heidi").getY(), (height/2) - (availableAvatars.get("Heidi").getHeight()/2)));
					
					availableAvatars.get("Horst").registerEntityModifier(new MoveModifier(0.5f,availableAvatars.get("Horst").getX(), 
							((width/5)*3) - (availableAvatars.get("Horst").getWidth()/2), 
							availableAvatars.get("Horst").getY(), (height/2) - (availableAvatars.get("Horst").getHeight()/2)));
				
				}

				return true;
			}

		});
		
		availableAvatars.get("Sarah").setScale(0);
		availableAvatars.get("Sarah").setZIndex(100);
		// Fourth column: x = 384 − 37.5 = 346.5.
		availableAvatars.get("Sarah").setPosition(
				(((width / 5)*4) - availableAvatars.get("Sarah").getWidth() / 2),
				(height / 2) - availableAvatars.get("Sarah").getHeight() / 2);
		mScene.attachChild(availableAvatars.get("Sarah"));
		mScene.registerTouchArea(availableAvatars.get("Sarah"));

		// Text for the avatar icon
		myChoosenAvatar = new Text(0, 0, mFont,
				this.getString(R.string.avatarTxt), HorizontalAlign.CENTER);
		// Label bottom at 700, between the backdrop's bottom edge at 650 and the save button's
		// final y of 750.
		myChoosenAvatar.setPosition(
				(width / 2) - (myChoosenAvatar.getWidth() / 2), 700 - (myChoosenAvatar.getHeight()));
		myChoosenAvatar.setScale(0);
		myChoosenAvatar.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		mScene.attachChild(myChoosenAvatar);
		
		// Background image for the avatar label
		back = new Sprite(0, 0, mBackTextureRegion);
		// Centred at x 140 with its bottom at 650 (top 450), so the selected avatar at y 515 to
		// 590 falls on it; z-index 50 keeps it under the avatars once sortChildren runs.
		back.setPosition(
				(width / 2) - (back.getWidth() / 2), 650 - (back.getHeight()));
		back.setScale(0);
		back.setZIndex(50);
		mScene.attachChild(back);
		
		// Pre-selects the stored avatar by putting it straight into the centre slot with no
		// animation and setting choosenAvatar, so saving works without a new touch. A stored value
		// matching none of the four keys leaves choosenAvatar null and all avatars in the row.
		if(((XTreme10Application) getApplication()) .getDataBase().getAvatar() != null) {
			if (((XTreme10Application) getApplication()) .getDataBase().getAvatar().equals("Bernd")) {
				availableAvatars.get("Bernd").setPosition(((width) / 2) - (availableAvatars.get("Bernd").getWidth() / 2),750-((height*20)/100) - availableAvatars.get("Bernd").getHeight());
				choosenAvatar = "Bernd";
			} else if (((XTreme10Application) getApplication()) .getDataBase().getAvatar().equals("Heidi")) {
				availableAvatars.get("Heidi").setPosition(((width) / 2) - (availableAvatars.get("Heidi").getWidth() / 2),750-((height*20)/100) - availableAvatars.get("Heidi").getHeight());
				choosenAvatar = "Heidi";
			} else if (((XTreme10Application) getApplication()) .getDataBase().getAvatar().equals("Horst")) {
				availableAvatars.get("Horst").setPosition(((width) / 2) - (availableAvatars.get("Horst").getWidth() / 2),750-((height*20)/100) - availableAvatars.get("Horst").getHeight());
				choosenAvatar = "Horst";
			} else if (((XTreme10Application) getApplication()) .getDataBase().getAvatar().equals("Sarah")) {
				availableAvatars.get("Sarah").setPosition(((width) / 2) - (availableAvatars.get("Sarah").getWidth() / 2),750-((height*20)/100) - availableAvatars.get("Sarah").getHeight());
				choosenAvatar = "Sarah";
			}
		}

		// Title bar with the profile icon
		final IconAndTextSprite iconTitleSprite = new IconAndTextSprite(
				mTopBackTextureRegion, mProfileMenuTextureRegion, mFontTop,
				this.getString(R.string.profile), 1, 1, 1, 1, 10);
		// Over one second the title fades in, scales from 0 to 1 and drops from one own height
		// above the top edge to y 0.
		final SequenceEntityModifier seq = new SequenceEntityModifier(
				new ParallelEntityModifier(new AlphaModifier(1.0f, 0.0f, 1.0f),
						new ScaleModifier(1.0f, 0.0f, 1.0f),
						new MoveYModifier(1.0f, 0.0f - iconTitleSprite.getHeight(),
								0)));
		// When the title's sequence finishes, each hidden element fades and scales in over one
		// second; the avatars grow to 1.5 instead of 1, so they end larger than their 75-unit
		// texture.
		seq.addModifierListener(new IModifier.IModifierListener<IEntity>() {

			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {
				// Called when the modifier started.

			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier, IEntity pItem) {

				enterNameText
						.registerEntityModifier(new SequenceEntityModifier(
								new ParallelEntityModifier(new AlphaModifier(
										1.0f, 0.0f, 1.0f), new ScaleModifier(
										1.0f, 0.0f, 1.0f))));
				input.registerEntityModifier(new SequenceEntityModifier(
						new ParallelEntityModifier(new AlphaModifier(1.0f,
								0.0f, 1.0f), new ScaleModifier(1.0f, 0.0f,
								1.0f))));
				nicknameText.registerEntityModifier(new SequenceEntityModifier(
						new ParallelEntityModifier(new AlphaModifier(1.0f,
								0.0f, 1.0f), new ScaleModifier(1.0f, 0.0f,
								1.0f))));
				chooseAvatar.registerEntityModifier(new SequenceEntityModifier(
						new ParallelEntityModifier(new AlphaModifier(1.0f,
								0.0f, 1.0f), new ScaleModifier(1.0f, 0.0f,
								1.0f))));
				availableAvatars.get("Bernd").registerEntityModifier(new SequenceEntityModifier(
						new ParallelEntityModifier(new AlphaModifier(1.0f,
								0.0f, 1.0f), new ScaleModifier(1.0f, 0.0f,
								1.5f))));
				availableAvatars.get("Heidi").registerEntityModifier(new SequenceEntityModifier(
						new ParallelEntityModifier(new AlphaModifier(1.0f,
								0.0f, 1.0f), new ScaleModifier(1.0f, 0.0f,
								1.5f))));
				availableAvatars.get("Horst").registerEntityModifier(new SequenceEntityModifier(
						new ParallelEntityModifier(new AlphaModifier(1.0f,
								0.0f, 1.0f), new ScaleModifier(1.0f, 0.0f,
								1.5f))));
				availableAvatars.get("Sarah").registerEntityModifier(new SequenceEntityModifier(
						new ParallelEntityModifier(new AlphaModifier(1.0f,
								0.0f, 1.0f), new ScaleModifier(1.0f, 0.0f,
								1.5f))));
				myChoosenAvatar
						.registerEntityModifier(new SequenceEntityModifier(
								new ParallelEntityModifier(new AlphaModifier(
										1.0f, 0.0f, 1.0f), new ScaleModifier(
										1.0f, 0.0f, 1.0f))));
				back.registerEntityModifier(new SequenceEntityModifier(
						new ParallelEntityModifier(new AlphaModifier(
								1.0f, 0.0f, 1.0f), new ScaleModifier(
								1.0f, 0.0f, 1.0f))));
				

			}

		});
		// -300 keeps the bar off screen until the first modifier update moves it to its start
		// height.
		iconTitleSprite.setPosition(0, -300);
		iconTitleSprite.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		iconTitleSprite.registerEntityModifier(seq);
		mScene.attachChild(iconTitleSprite);
		
		// A stored nickname switches the save button from insert to update.
		final String nickname = ((XTreme10Application) getApplication())
				.getDataBase().getNickname();

		if (nickname != null) {
			update = true;
			nicknameText.setText(nickname);
		}

		// Binds each touch sequence to the area that got its down event, so move and up events
		// keep reaching it even if the finger slides off; the save button relies on the up event.
		mScene.setTouchAreaBindingEnabled(true);

		// Applies the z-indices set above: backdrop 50 under avatars 100, everything else at the
		// default 0.
		mScene.sortChildren();
		return mScene;
	}

	/**
	 * Return the current nickname
	 * 
	 * @return String
	 */
	public String getNickname() {

		// Reads the nickname from the application's data base; null means no profile was saved
		// yet, and then the dialog starts empty.
		if (((XTreme10Application) getApplication()).getDataBase()
				.getNickname() != null) {
			return ((XTreme10Application) getApplication()).getDataBase()
					.getNickname();
		} else {
			return null;
		}
	}

	/**
	 * Show the new nickname
	 * 
	 * @param nickname
	 *            String
	 */
	public void doPositiveClick(final String nickname) {

		// Dialog callbacks run on the Android UI thread, while scene entities are changed on the
		// engine's update thread, so the change is posted there.
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// An empty entry is accepted here and only rejected when saving.
				nicknameText.setText(nickname);
				// Re-centres on the new width and keeps the y set in onLoadScene.
				nicknameText.setPosition(((width)/2) - (nicknameText.getWidth()/2), nicknameText.getY());
			}
		});
		
	}

	/**
	 * Do nothing
	 */
	public void doNegativeClick() {

	}

	/**
	 * Show an input dialog to enter your new nickname
	 */
	void showProfileDialog() {

		// Input is limited to 8 characters, the capacity of nicknameText, and is pre-filled from
		// the stored nickname rather than from text shown on screen but not yet saved.
		final EditText nameEditText = new EditText(this);
		InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(8);

		nameEditText.setFilters(FilterArray);
		nameEditText.setText(getNickname());
		
		// Not cancelable, so back or outside touches do not dismiss it; only OK, which passes the
		// text to doPositiveClick, or Cancel, which calls the empty doNegativeClick.
		new AlertDialog.Builder(this)
		.setIcon(android.R.drawable.ic_input_add)
		.setTitle(this.getString(R.string.nicknameInputTxt))
		.setCancelable(false).setView(nameEditText)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int whichButton) {
				/* User clicked OK so do some stuff */
				doPositiveClick(nameEditText.getText().toString());
			}

		}).setNegativeButton(android.R.string.cancel,
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						/* User clicked cancel so do some stuff */
						doNegativeClick();
					}

				}).create().show();
	}

	/**
	 * Close this activity when the started game menu returns
	 */
	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// Request and result codes are ignored: whatever the game menu returns, this screen closes
		// as well.
		this.finish();
	}

	/**
	 * LayoutGameActivity inflates this layout and renders into the view whose id
	 * getRenderSurfaceViewID returns.
	 */
	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.game_rendersurfaceview;
	}

	/**
	 * Nothing runs after loading; every animation was already registered in onLoadScene.
	 */
	@Override
	public void onLoadComplete() {		
	}
	
	/**
	 * This and the lifecycle overrides after it only delegate to the base class and add no
	 * behaviour.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
