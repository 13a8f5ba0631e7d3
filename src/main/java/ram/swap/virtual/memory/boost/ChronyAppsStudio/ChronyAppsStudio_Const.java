package ram.swap.virtual.memory.boost.ChronyAppsStudio;

public class ChronyAppsStudio_Const {
    public static boolean isActive_adMob = true;
    // Google's published sample ad units for a banner and an interstitial.
    public static String BANNER_AD_PUB_ID = "ca-app-pub-3940256099942544/6300978111";
    public static String INTRESTITIAL_AD_PUB_ID = "ca-app-pub-3940256099942544/1033173712";
}
