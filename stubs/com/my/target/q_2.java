// Stands in for a myTarget SDK internal (not served), plain stand-in.
package com.my.target;

public class q_2 {
    public interface b_2 {
        void a(p status, String title);
    }
}
