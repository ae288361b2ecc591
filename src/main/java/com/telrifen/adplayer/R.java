package com.telrifen.adplayer;

public final class R {

  private R() {}

  public static final class color {

    public static int btn_text = 0x7f06003e;

    public static int color_E0000 = 0x7f06007d;

    public static int color_primary = 0x7f060094;

    private color() {}
  }

  public static final class dimen {

    public static int dimen_100px = 0x7f0700c6;

    public static int dimen_10px = 0x7f0700c7;

    public static int dimen_12px = 0x7f0700c8;

    public static int dimen_15px = 0x7f0700c9;

    public static int dimen_16px = 0x7f0700ca;

    public static int dimen_18px = 0x7f0700cb;

    public static int dimen_20px = 0x7f0700cc;

    public static int dimen_21px = 0x7f0700cd;

    public static int dimen_22px = 0x7f0700ce;

    public static int dimen_24px = 0x7f0700cf;

    public static int dimen_25px = 0x7f0700d0;

    public static int dimen_28px = 0x7f0700d1;

    public static int dimen_2px = 0x7f0700d2;

    public static int dimen_30px = 0x7f0700d3;

    public static int dimen_32px = 0x7f0700d4;

    public static int dimen_406px = 0x7f0700d5;

    public static int dimen_40px = 0x7f0700d6;

    public static int dimen_42px = 0x7f0700d7;

    public static int dimen_440px = 0x7f0700d8;

    public static int dimen_48px = 0x7f0700d9;

    public static int dimen_4px = 0x7f0700da;

    public static int dimen_56px = 0x7f0700db;

    public static int dimen_58px = 0x7f0700dc;

    public static int dimen_62px = 0x7f0700dd;

    public static int dimen_64px = 0x7f0700de;

    public static int dimen_6px = 0x7f0700df;

    public static int dimen_71px = 0x7f0700e0;

    public static int dimen_72px = 0x7f0700e1;

    public static int dimen_7px = 0x7f0700e2;

    public static int dimen_80px = 0x7f0700e3;

    public static int dimen_88px = 0x7f0700e4;

    public static int dimen_8px = 0x7f0700e5;

    public static int dimen_92px = 0x7f0700e6;

    public static int dimen_9px = 0x7f0700e7;

    private dimen() {}
  }

  public static final class drawable {

    public static int bg_content_corner = 0x7f080085;

    public static int bg_error = 0x7f080086;

    public static int bg_error_empty = 0x7f080087;

    public static int bg_error_net = 0x7f080088;

    public static int bg_media_expired = 0x7f080089;

    public static int bg_splash = 0x7f08008c;

    public static int bg_web_empty = 0x7f080090;

    public static int btn_normal = 0x7f0800b1;

    public static int btn_primary = 0x7f0800b2;

    public static int custom_progress_drawable = 0x7f080106;

    public static int lib_nxd_dialog_bottom_btn = 0x7f0801be;

    public static int lib_nxd_dialog_left_btn = 0x7f0801c6;

    public static int lib_nxd_dialog_right_btn = 0x7f0801c9;

    public static int outline_wifi_off_24 = 0x7f0802a0;

    public static int shape_bg_corner_f5_24 = 0x7f0802bc;

    private drawable() {}
  }

  public static final class id {

    public static int btnRetry = 0x7f0a007f;

    public static int btn_error = 0x7f0a0083;

    public static int btn_net_check = 0x7f0a0085;

    public static int btn_refresh = 0x7f0a0089;

    public static int container = 0x7f0a00bd;

    public static int downloadFileFragment = 0x7f0a00f6;

    public static int emptyFragment = 0x7f0a010d;

    public static int header_title = 0x7f0a0181;

    public static int host_fragment = 0x7f0a018d;

    public static int iv_bind_code = 0x7f0a01b3;

    public static int iv_empty = 0x7f0a01b6;

    public static int iv_error = 0x7f0a01b7;

    public static int iv_wifi_off = 0x7f0a01be;

    public static int left_image = 0x7f0a01d7;

    public static int llBottom = 0x7f0a01e4;

    public static int ll_code = 0x7f0a01e9;

    public static int ll_content = 0x7f0a01eb;

    public static int progressBar = 0x7f0a02c5;

    public static int scroll_view = 0x7f0a0304;

    public static int status_bar_placeholder = 0x7f0a0370;

    public static int toolBar = 0x7f0a03ba;

    public static int tvLoadingTips = 0x7f0a03ce;

    public static int tv_bind_error = 0x7f0a03d4;

    public static int tv_error = 0x7f0a03df;

    public static int tv_loading = 0x7f0a03e4;

    public static int tv_loading_failed = 0x7f0a03e5;

    public static int tv_loading_failed_reason = 0x7f0a03e6;

    public static int tv_progress = 0x7f0a03ed;

    public static int video = 0x7f0a0417;

    public static int webFragment = 0x7f0a0428;

    private id() {}
  }

  public static final class layout {

    public static int activity_bind_qrcode = 0x7f0d001c;

    public static int activity_main = 0x7f0d001e;

    public static int activity_network_check = 0x7f0d0020;

    public static int activity_splash = 0x7f0d0022;

    public static int fragment_download_file = 0x7f0d0061;

    public static int fragment_error = 0x7f0d0062;

    public static int fragment_play = 0x7f0d0063;

    private layout() {}
  }

  public static final class mipmap {

    public static int icon_error = 0x7f0f000b;

    public static int icon_logo = 0x7f0f000d;

    private mipmap() {}
  }

  public static final class navigation {

    public static int navigation = 0x7f100000;

    private navigation() {}
  }

  public static final class string {

    public static int app_name = 0x7f130021;

    public static int fragment_label_download = 0x7f1300dd;

    public static int fragment_label_empty = 0x7f1300de;

    public static int fragment_label_net_error = 0x7f1300df;

    public static int fragment_label_qrcode = 0x7f1300e0;

    public static int fragment_label_web = 0x7f1300e1;

    private string() {}
  }

  public static final class style {

    public static int Base_Theme_SfAltimeter = 0x7f140074;

    public static int Theme_AppCompat_Light_NoActionBar_Fullscreen = 0x7f1402a2;

    public static int Theme_SfAltimeter = 0x7f1402f5;

    private style() {}
  }

  public static final class xml {

    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160001;

    private xml() {}
  }
}
