// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

import android.content.Context;

public class w1_2 {
    public static void a(w1_2 owner, Context context) {
    }
}
