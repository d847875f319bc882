// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

import android.content.Context;

public class e9_2 {
    public static void a(e9_2 owner, String s) {
    }

    public static void b(e9_2 owner, Context context) {
    }
}
