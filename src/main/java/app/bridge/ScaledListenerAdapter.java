/*
 * Forwards the a(ad, str) callback to one of two static methods, adding the slot and scale stored
 * at construction. Kind 0 casts owner to f2_2 and ad to j2_2 for f2_2.a; any other kind uses n2_2
 * and r2_2 for n2_2.b.
 */
package app.bridge;

import com.my.target.f2_2;
import com.my.target.j2_2;
import com.my.target.m4_2;
import com.my.target.n2_2;
import com.my.target.r2_2;

public final class ScaledListenerAdapter implements com.my.target.l_2.b_2 {
    public final int kind;
    public final Object owner;
    public final m4_2 slot;
    public final float scale;

    public ScaledListenerAdapter(Object owner, m4_2 slot, float scale, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.slot = slot;
        this.scale = scale;
    }

    @Override
    public final void a(com.my.target.o_2 ad, String str) {
        int kind = this.kind;
        m4_2 slot = this.slot;
        float scale = this.scale;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                f2_2.a((f2_2) owner, slot, scale, (j2_2) ad, str);
                return;
            default:
                n2_2.b((n2_2) owner, slot, scale, (r2_2) ad, str);
        }
    }
}
