/*
 * Turns a view click into a call to g_2.a_2.a with the stored listener, the position fixed at
 * construction and the clicked view.
 */
package app.bridge;

import android.view.View;

public final class ClickAdapter implements View.OnClickListener {
    public final com.my.target.g_2.a_2 listener;
    public final int position;

    public ClickAdapter(com.my.target.g_2.a_2 listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        com.my.target.g_2.a_2.a(this.listener, this.position, view);
    }
}
