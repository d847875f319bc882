// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

public class f2_2 {
    public static void a(f2_2 owner, m4_2 slot, float scale, j2_2 ad, String s) {
    }
}
