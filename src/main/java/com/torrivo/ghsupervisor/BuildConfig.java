package com.torrivo.ghsupervisor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torrivo.ghsupervisor";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10213118;
  public static final String VERSION_NAME = "8.1.10213118";
}
