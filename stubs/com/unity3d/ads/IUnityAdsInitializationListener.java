// Stands in for the Unity Ads SDK class (not served), plain stand-in.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
}
