/*
 * Sends each touch on a view to the static h9_2.a, along with the handler, click data and click
 * listener that were fixed at construction.
 */
package app.bridge;

import android.view.MotionEvent;
import android.view.View;

import com.my.target.h9_2;
import com.my.target.t0_2;

public final class TouchDispatcher implements View.OnTouchListener {
  public final h9_2 touchHandler;
  public final t0_2 clickData;
  public final View.OnClickListener clickListener;

  public TouchDispatcher(h9_2 touchHandler, t0_2 clickData,
                         View.OnClickListener clickListener) {
    this.touchHandler = touchHandler;
    this.clickData = clickData;
    this.clickListener = clickListener;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    // The result goes back to the view; true marks the event as consumed, so the view's own touch
    // handling is skipped.
    return h9_2.a(
        this.touchHandler,
        this.clickData,
        this.clickListener,
        view,
        motionEvent);
  }
}
