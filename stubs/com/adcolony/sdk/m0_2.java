// Stands in for an AdColony SDK internal (not served) that R8 gave a debug logger; plain stand-in.
package com.adcolony.sdk;

public class m0_2 {
    public static void m(String tag, String message) {
    }
}
