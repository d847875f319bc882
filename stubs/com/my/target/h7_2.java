// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

import android.view.View;

public class h7_2 {
    public static void b(h7_2 owner, View view) {
    }

    public static void c(h7_2 owner, View view) {
    }

    public static void a(h7_2 owner) {
    }
}
