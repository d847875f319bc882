// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

public class d5_2 {
    public static class d_2 {
        public static void a(d_2 owner, String s) {
        }
    }
}
