package com.cybenor.jujutsuphanparagp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bilibili.jujutsu";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2730;
  public static final String VERSION_NAME = "1.14.3";
}
