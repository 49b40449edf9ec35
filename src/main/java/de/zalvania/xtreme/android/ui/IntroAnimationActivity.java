/*
 * Shows a full-screen intro image for 1.5 seconds and then opens MenuActivity. The menu is started
 * for a result, and its return in onActivityResult finishes this activity. When this activity is
 * destroyed it calls the application's destroyApplication, which makes the intro the last screen
 * of the app's lifetime.
 */
package de.zalvania.xtreme.android.ui;

import android.content.Intent;
import android.os.Bundle;

import de.zalvania.xtreme.android.ui.util.ZalvaniaBitmapTextureAtlas;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

public class IntroAnimationActivity extends BaseGameActivity {

    protected Camera mCamera;

    private int width = 0;
    private int height = 0;
    private TextureRegion mIntroLogoRegion;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
    }

    @Override
    public Engine onLoadEngine() {
        // Uses the same fixed 480x800 portrait virtual screen as the other screens, stretched by
        // FillResolutionPolicy.
        width = 480;
        height = 800;
        this.mCamera = new Camera(0, 0, this.width, this.height);
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
                new FillResolutionPolicy(), this.mCamera));
    }

    /**
     * Uses mEngine, so it depends on onLoadEngine having run first and its engine being set by the
     * base class.
     */
    @Override
    public void onLoadResources() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        ZalvaniaBitmapTextureAtlas mTexture;
        mTexture = new ZalvaniaBitmapTextureAtlas(1024, 1024,
                BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTexture, this,
                "IntroLogo.png", 0, 0);
        // Takes 576x1024 from the 1024x1024 atlas; onLoadScene stretches this to the 480x800
        // camera.
        mIntroLogoRegion = TextureRegionFactory.extractFromTexture(mTexture, 0,
                0, 576, 1024, true);
        mEngine.getTextureManager().loadTexture(mTexture);
    }

    @Override
    public Scene onLoadScene() {
        final Scene scene = new Scene();

        // The explicit width and height stretch the region to fill the whole camera, unlike a
        // background built with separate scale factors.
        final Sprite introLogo = new Sprite(0, 0, width, height,
                mIntroLogoRegion);
        scene.attachChild(introLogo);

        // show the logo briefly, then open the menu
        SequenceEntityModifier sem = new SequenceEntityModifier(
                new DelayModifier(1.5f));
        sem.addModifierListener(new IModifier.IModifierListener<IEntity>() {
            @Override
            public void onModifierFinished(
                    IModifier<IEntity> pModifier, IEntity pItem) {
                Intent myIntent = new Intent(IntroAnimationActivity.this,
                        MenuActivity.class);
                // Request code 1 is not checked; onActivityResult reacts to any result in the same
                // way.
                startActivityForResult(myIntent, 1);
            }

            @Override
            public void onModifierStarted(
                    IModifier<IEntity> pModifier, IEntity pItem) {}
        });
        introLogo.registerEntityModifier(sem);

        return scene;
    };

    @Override
    public void onLoadComplete() {}

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // Any return from the menu, whatever the request or result code, closes the intro, so Back
        // from the menu does not show the logo again.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The base class teardown runs first, and the application-wide destroyApplication runs
        // after it.
        super.onDestroy();
        ((XTreme10Application) getApplication()).destroyApplication();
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
