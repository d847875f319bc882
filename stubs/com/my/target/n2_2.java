// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

public class n2_2 {
    public static void b(n2_2 owner, m4_2 slot, float scale, r2_2 ad, String s) {
    }
}
