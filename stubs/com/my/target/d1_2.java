// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

public class d1_2 {
    public static void a(d1_2 owner) {
    }
}
