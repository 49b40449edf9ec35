package de.zalvania.xtreme.android.ui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.zalvania.xtreme.android.ui.free";
  public static final String BUILD_TYPE = "releaseGoogle";
  public static final String FLAVOR = "freeConfigGoogle";
  public static final int VERSION_CODE = 99;
  public static final String VERSION_NAME = "1.9.97";
}
