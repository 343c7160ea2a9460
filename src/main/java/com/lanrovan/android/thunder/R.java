package com.lanrovan.android.thunder;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int tool_bar_background = 0x7f04027e;
  }

  public static final class array {
    private array() {}

    public static final int carrier = 0x7f030003;
  }

  public static final class color {
    private color() {}

    public static final int colorAccent = 0x7f06005c;
    public static final int colorPrimary = 0x7f060061;
    public static final int colorPrimaryDark = 0x7f060062;
  }

  public static final class drawable {
    private drawable() {}

    public static final int console_hammer = 0x7f0800a0;
    public static final int console_shape_hammer = 0x7f0800a1;
  }

  public static final class id {
    private id() {}

    public static final int cancel = 0x7f0900cc;
    public static final int codeView = 0x7f0900e8;
    public static final int content = 0x7f0900f0;
    public static final int enter = 0x7f09013f;
    public static final int title = 0x7f090365;
    public static final int tv_extend = 0x7f0903a0;
    public static final int tv_name = 0x7f0903ab;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_console_list = 0x7f0b001c;
    public static final int activity_console_main = 0x7f0b001d;
    public static final int activity_console_text = 0x7f0b001e;
    public static final int console_list_item_1 = 0x7f0b008e;
    public static final int console_list_item_2 = 0x7f0b008f;
    public static final int layout_set_debug_url = 0x7f0b00bd;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0d0083;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f0f002b;
    public static final int wac_auth_error = 0x7f0f015e;
    public static final int wac_offline_error = 0x7f0f015f;
    public static final int wac_parse_error = 0x7f0f0160;
    public static final int wac_service_error = 0x7f0f0161;
    public static final int wac_timeout_error = 0x7f0f0162;
    public static final int wac_volley_error = 0x7f0f0163;
  }

  public static final class style {
    private style() {}

    public static final int LanrovanBlueTheme = 0x7f10017b;
    public static final int LanrovanDefaultTheme = 0x7f10017c;
    public static final int LanrovanWhiteTheme = 0x7f10017d;
  }
}
