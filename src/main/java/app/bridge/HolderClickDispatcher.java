/*
 * Turns a view click into one of two static calls on h7_2, chosen by the mode fixed when the
 * listener is built.
 */
package app.bridge;

import android.view.View;

import com.my.target.h7_2;

public final class HolderClickDispatcher implements View.OnClickListener {
  public final h7_2 holder;
  public final int mode;

  public HolderClickDispatcher(h7_2 holder, int mode) {
    this.mode = mode;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    // Only mode 0 goes to c; any other value, for example 1 or -1, falls through to b.
    switch (this.mode) {
      case 0:
        h7_2.c(this.holder, view);
        return;
      default:
        h7_2.b(this.holder, view);
        return;
    }
  }
}
