package com.telrifen.adplayer.base;

public final class R {

  private R() {
    //no instance
  }

  public static final class color {

    public static int black = 0x7f060031;

    public static int color_009B5F = 0x7f06006a;

    public static int color_0B52FF = 0x7f06006e;

    public static int color_191C1F = 0x7f060070;

    public static int color_1E2125 = 0x7f060071;

    public static int color_33DAE3FF = 0x7f060073;

    public static int color_383941 = 0x7f060075;

    public static int color_66FFFFFF = 0x7f060077;

    public static int color_6DD230 = 0x7f060078;

    public static int color_78FFFFFF = 0x7f060079;

    public static int color_9BA6C8 = 0x7f06007c;

    public static int color_FE7C4B = 0x7f060082;

    public static int white = 0x7f0604d3;
  }
}
