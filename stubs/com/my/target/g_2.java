// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

import android.view.View;

import com.my.target.common.menu.MenuAction;

public class g_2 {
    public static void a(g_2 owner, MenuAction action, View view) {
    }

    public static class a_2 {
        public static void a(a_2 owner, int position, View view) {
        }
    }
}
