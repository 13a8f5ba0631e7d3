package ram.swap.virtual.memory.boost;

/**
 * Wrapper class for the resources included in the build.
 */
public final class R {
    private R() {
    }

    /**
     * Contains all drawable resource IDs in the build.
     */
    public static final class drawable {
        private drawable() {
        }

        public static final int bg_dialog = 0x7f070075;
        public static final int bg_privacy = 0x7f070076;
        public static final int bg_stroke_grey = 0x7f070077;
        public static final int bg_stroke_orange = 0x7f070078;
        public static final int consent_form_bottombg = 0x7f070094;
        public static final int consent_form_btnbg = 0x7f070095;
        public static final int consent_form_main_bg = 0x7f070096;
        public static final int consent_form_topbg = 0x7f070097;
        public static final int ic_ads_1 = 0x7f07009f;
        public static final int ic_arrow = 0x7f0700a0;
        public static final int ic_arrow_icon = 0x7f0700a1;
        public static final int ic_arrow_purchase = 0x7f0700a2;
        public static final int ic_back_arrow = 0x7f0700a3;
        public static final int ic_launcher_background = 0x7f0700a6;
        public static final int ic_pointicon = 0x7f0700ae;
        public static final int ic_premium_icon = 0x7f0700af;
        public static final int icon128 = 0x7f0700b0;
        public static final int image_exit = 0x7f0700b1;
        public static final int permissions_used_icon = 0x7f0700f6;
        public static final int premium_star = 0x7f0700f7;
        public static final int privacy_policy_icon = 0x7f0700f8;
        public static final int ram_swap = 0x7f0700f9;
        public static final int seekbar_theme = 0x7f0700fa;
        public static final int thumb = 0x7f0700fc;
        public static final int title_icon = 0x7f0700fd;
    }

    /**
     * Contains all member IDs in the build.
     */
    public static final class id {
        private id() {
        }

        public static final int adView = 0x7f090046;
        public static final int animation_view = 0x7f090051;
        public static final int btnAbout = 0x7f09006c;
        public static final int btnCreateSwap = 0x7f09006d;
        public static final int btnDeleteSwap = 0x7f09006e;
        public static final int btn_rateus = 0x7f09006f;
        public static final int btn_start = 0x7f090070;
        public static final int change_consent = 0x7f09007e;
        public static final int contact = 0x7f09008c;
        public static final int img_back = 0x7f0900ee;
        public static final int lin_no = 0x7f0900ff;
        public static final int lin_permission = 0x7f090100;
        public static final int lin_privacy = 0x7f090101;
        public static final int lin_yes = 0x7f090102;
        public static final int privacy = 0x7f090169;
        public static final int privacy_webview = 0x7f09016a;
        public static final int progressBar = 0x7f09016b;
        public static final int rate = 0x7f09016f;
        public static final int rel_pay = 0x7f090172;
        public static final int rl = 0x7f09017a;
        public static final int sbSwapStorage = 0x7f090180;
        public static final int share = 0x7f090195;
        public static final int toolbar = 0x7f0901e0;
        public static final int tvFreeRAM = 0x7f0901ec;
        public static final int tvFreeStorage = 0x7f0901ed;
        public static final int tvLoadingText = 0x7f0901ee;
        public static final int tvNote = 0x7f0901ef;
        public static final int tvProgress = 0x7f0901f0;
        public static final int tvSubtitle = 0x7f0901f1;
        public static final int tvTotalRAM = 0x7f0901f2;
        public static final int tvTotalStorage = 0x7f0901f3;
        public static final int tvUsedRAM = 0x7f0901f4;
        public static final int tvUsedStorage = 0x7f0901f5;
        public static final int tvVirtualRAM = 0x7f0901f6;
        public static final int txtConcent = 0x7f0901f7;
        public static final int txt_no = 0x7f0901f8;
        public static final int txt_privacy = 0x7f0901f9;
        public static final int txt_yes = 0x7f0901fa;
    }

    /**
     * Contains all layout IDs in the build.
     */
    public static final class layout {
        private layout() {
        }

        public static final int activity_about = 0x7f0c001c;
        public static final int activity_create_swap = 0x7f0c001d;
        public static final int activity_delete_swap = 0x7f0c001e;
        public static final int activity_main = 0x7f0c001f;
        public static final int activity_purchase_screen = 0x7f0c0020;
        public static final int change_consent = 0x7f0c0024;
        public static final int consent_form_chronyappsstudio = 0x7f0c0025;
        public static final int dialog_exit = 0x7f0c0036;
        public static final int dialog_loading = 0x7f0c0037;
        public static final int permission_activity = 0x7f0c006e;
        public static final int privacy_activity = 0x7f0c006f;
        public static final int privacy_policy_activity = 0x7f0c0070;
        public static final int splashactivity = 0x7f0c0074;
    }

    /**
     * Contains all string IDs in the build.
     */
    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f10001c;
    }

    /**
     * Contains all style IDs in the build.
     */
    public static final class style {
        private style() {
        }

        public static final int AppTheme = 0x7f110007;
        public static final int ProgressStyle = 0x7f110133;
        public static final int ToolbarStyle = 0x7f1102b6;
    }

    /**
     * Contains all color IDs in the build.
     */
    public static final class color {
        private color() {
        }

        public static final int colorAccent = 0x7f050031;
        public static final int colorBackground = 0x7f050032;
        public static final int colorBlackText = 0x7f050033;
        public static final int colorGrayText = 0x7f050034;
        public static final int colorOrange = 0x7f050035;
        public static final int colorPrimary = 0x7f050036;
        public static final int colorPrimaryDark = 0x7f050037;
        public static final int colorWhite = 0x7f050038;
        public static final int colorWhiteType = 0x7f050039;
        public static final int statusBarColor = 0x7f05026b;
    }

    /**
     * Contains all menu IDs in the build.
     */
    public static final class menu {
        private menu() {
        }

        public static final int menu_main = 0x7f0e0000;
    }

    /**
     * Contains all font IDs in the build.
     */
    public static final class font {
        private font() {
        }
        public static final int overpass_bold = 0x7f080000;
        public static final int overpass_light = 0x7f080001;
        public static final int overpass_medium = 0x7f080002;
        public static final int overpass_regular = 0x7f080003;
        public static final int roboto_bold = 0x7f080004;
        public static final int roboto_medium = 0x7f080005;
        public static final int roboto_regular = 0x7f080006;



    }
}
