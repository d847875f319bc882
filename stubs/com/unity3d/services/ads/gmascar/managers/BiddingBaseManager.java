// Stands in for the Unity Ads SDK class (not served), plain stand-in.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void a(BiddingBaseManager owner, String s) {
    }
}
