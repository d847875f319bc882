// Stands in for a myTracker SDK internal (not served), plain stand-in.
package com.my.tracker.obfuscated;

public class x_2 {
    public static void a(x_2 owner) {
    }
}
