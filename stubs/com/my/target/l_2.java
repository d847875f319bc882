// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

import android.content.Context;

import java.util.List;

public class l_2 {
    public interface b_2 {
        void a(o_2 ad, String s);
    }

    public static void b(l_2 owner, b_2 listener, y4_2 banner, List sections, q_2 controller, Context context, z6_2 settings, p status, String title) {
    }
}
