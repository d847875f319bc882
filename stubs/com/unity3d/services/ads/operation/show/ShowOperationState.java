// Stands in for the Unity Ads SDK class (not served), plain stand-in.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public static void a(ShowOperationState owner, UnityAds.UnityAdsShowCompletionState state) {
    }

    public static void b(ShowOperationState owner, String s) {
    }

    public static void c(ShowOperationState owner) {
    }
}
