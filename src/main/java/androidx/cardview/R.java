package androidx.cardview;

public final class R {

  public static final class attr {

    public static final int cardBackgroundColor = 2130903135;

    public static final int cardCornerRadius = 2130903136;

    public static final int cardElevation = 2130903137;

    public static final int cardMaxElevation = 2130903138;

    public static final int cardPreventCornerOverlap = 2130903139;

    public static final int cardUseCompatPadding = 2130903140;

    public static final int cardViewStyle = 2130903141;

    public static final int contentPadding = 2130903208;

    public static final int contentPaddingBottom = 2130903209;

    public static final int contentPaddingLeft = 2130903210;

    public static final int contentPaddingRight = 2130903211;

    public static final int contentPaddingTop = 2130903212;
  }

  public static final class color {

    public static final int cardview_dark_background = 2131034154;

    public static final int cardview_light_background = 2131034155;

    public static final int cardview_shadow_end_color = 2131034156;

    public static final int cardview_shadow_start_color = 2131034157;
  }

  public static final class dimen {

    public static final int cardview_compat_inset_shadow = 2131099728;

    public static final int cardview_default_elevation = 2131099729;

    public static final int cardview_default_radius = 2131099730;
  }

  public static final class style {

    public static final int Base_CardView = 2131755022;

    public static final int CardView = 2131755207;

    public static final int CardView_Dark = 2131755208;

    public static final int CardView_Light = 2131755209;
  }

  public static final class styleable {

    public static final int CardView_android_minHeight = 1;

    public static final int CardView_android_minWidth = 0;

    public static final int CardView_cardBackgroundColor = 2;

    public static final int CardView_cardCornerRadius = 3;

    public static final int CardView_cardElevation = 4;

    public static final int CardView_cardMaxElevation = 5;

    public static final int CardView_cardPreventCornerOverlap = 6;

    public static final int CardView_cardUseCompatPadding = 7;

    public static final int CardView_contentPadding = 8;

    public static final int CardView_contentPaddingBottom = 9;

    public static final int CardView_contentPaddingLeft = 10;

    public static final int CardView_contentPaddingRight = 11;

    public static final int CardView_contentPaddingTop = 12;

    public static final int[] CardView = { 0x101013f, 0x1010140, 0x7f03005f,
        0x7f030060, 0x7f030061, 0x7f030062, 0x7f030063, 0x7f030064, 0x7f0300a8,
        0x7f0300a9, 0x7f0300aa, 0x7f0300ab, 0x7f0300ac };
  }

  private R() {}
}
