// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

public class d2_2 {
    public interface a_2 {
        void a(boolean z);
    }

    public static void b(d2_2 owner) {
    }
}
