// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

public class d0_2 {
    public static void a(d0_2 owner) {
    }
}
