// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

import android.widget.ProgressBar;

public class s5_2 {
    public static void a(s5_2 owner, ProgressBar progressBar) {
    }
}
