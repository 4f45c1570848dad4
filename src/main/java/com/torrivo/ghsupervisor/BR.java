/*
 * Gives each property name a fixed int id: _all takes 0 and the other 28 names take 1 to 28 in
 * alphabetical order, so no two names share an id. Every member is a public static final int, so
 * callers read the ids straight from the class without an instance.
 */
package com.torrivo.ghsupervisor;

public class BR {
  /**
   * Zero sits ahead of the alphabetical run, so every other name starts counting at 1.
   */
  public static final int _all = 0;

  public static final int blob = 1;

  public static final int blob1 = 2;

  public static final int blob2 = 3;

  public static final int color = 4;

  public static final int count = 5;

  public static final int data = 6;

  public static final int dataHost = 7;

  public static final int dynamicFieldOneName = 8;

  public static final int dynamicFieldOneValue = 9;

  public static final int dynamicFieldTwoName = 10;

  public static final int dynamicFieldTwoValue = 11;

  public static final int fieldData = 12;

  public static final int headerName = 13;

  public static final int host = 14;

  public static final int hostFragment = 15;

  public static final int iconText = 16;

  public static final int iconTextOne = 17;

  public static final int iconTextTwo = 18;

  public static final int isEquipmentBased = 19;

  public static final int item = 20;

  public static final int lastUpdated = 21;

  public static final int name = 22;

  public static final int schedulingMode = 23;

  public static final int selected = 24;

  public static final int time = 25;

  public static final int title = 26;

  public static final int viewModel = 27;

  /**
   * vm sorts last, so 28 is the highest id and equals the number of names besides _all.
   */
  public static final int vm = 28;
}
