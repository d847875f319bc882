// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

import android.view.MotionEvent;
import android.view.View;

public class h9_2 {
    public static boolean a(h9_2 owner, t0_2 clickData, View.OnClickListener listener, View view, MotionEvent event) {
        return false;
    }
}
