package com.ri.rechargeportal;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ri.krishpay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "krishpay";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.4";
  public static final String API_BASE_URL = "https://www.rechargeportal.example";
  public static final String CashbackFlow = "ScratchCard";
  public static final String Certificate = "No";
  public static final String QuickRecharge = "No";
  public static final String QuickSignUp = "No";
  public static final String ServiceBG = "No";
}
