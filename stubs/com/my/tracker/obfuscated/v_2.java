// Stands in for a myTracker SDK internal (not served), plain stand-in.
package com.my.tracker.obfuscated;

public class v_2 {
    public void a() {
    }
}
