// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

import android.view.View;

public class r3_2 {
    public static void b(r3_2 owner, g3_2 item, View view) {
    }
}
