// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

public class d6_2 {
    public static void a(d6_2 owner, boolean z) {
    }

    public static void b(d6_2 owner, boolean z) {
    }
}
