/*
 * Declares a package-private view type that adds nothing to its superclass.
 */
package game.view;

class AdBannerView extends com.google.android.gms.ads.b_2 {
}
