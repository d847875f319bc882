/*
 * Runs one of two methods on n9_2, chosen by the mode given at construction.
 */
package app.bridge;

import com.my.target.n9_2;

public final class TaskDispatcher implements Runnable {
  public final n9_2 holder;
  public final int mode;

  public TaskDispatcher(n9_2 holder, int mode) {
    this.mode = mode;
    this.holder = holder;
  }

  @Override
  public final void run() {
    // Mode 0 runs b; every other value runs c.
    switch (this.mode) {
      case 0:
        this.holder.b();
        return;
      default:
        this.holder.c();
    }
  }
}
