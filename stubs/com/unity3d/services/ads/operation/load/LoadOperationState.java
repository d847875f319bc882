// Stands in for the Unity Ads SDK class (not served), plain stand-in.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    public static void a(LoadOperationState owner) {
    }
}
