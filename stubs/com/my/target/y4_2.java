// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

import android.content.Context;

public class y4_2 {
    public static void a(y4_2 owner, Context context) {
    }
}
