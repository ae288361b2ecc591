package com.elmelix.sfac;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int fbox_border = 2131231075;

    public static int ic_about = 2131231083;

    public static int ic_fbox_tabbar_close = 2131231101;

    public static int ic_fbox_tabbar_line = 2131231102;

    public static int ic_fbox_tabbar_more = 2131231103;

    public static int ic_home = 2131231105;

    public static int ic_refresh = 2131231119;

    public static int ic_setting = 2131231121;

    private drawable() {
    }
  }

  public static final class id {
    public static int fbox_tabbar_close = 2131362127;

    public static int fbox_tabbar_more = 2131362128;

    public static int ib_about = 2131362190;

    public static int ib_home = 2131362192;

    public static int ib_refresh = 2131362193;

    public static int ib_setting = 2131362194;

    public static int ral_topbar = 2131362510;

    public static int react_native_container = 2131362513;

    public static int tabbar_line = 2131362691;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_mp_react_container = 2131558431;

    public static int bottom_menu_layout = 2131558437;

    private layout() {
    }
  }

  public static final class string {
    public static int app_name = 2131951649;

    private string() {
    }
  }
}
