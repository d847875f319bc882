// Stands in for a myTracker SDK internal (not served), plain stand-in.
package com.my.tracker.obfuscated;

import java.util.List;

public class m_2 {
    public interface b_2 {
        void a(List list);
    }
}
