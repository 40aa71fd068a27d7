// Stand-in for a Google Mobile Ads class (obfuscated name b_2), which no registry here serves. Ad
// services are not rebuilt: this plain class only lets AdBannerView compile.
package com.google.android.gms.ads;

public class b_2 {
}
