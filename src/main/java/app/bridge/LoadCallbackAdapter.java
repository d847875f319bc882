/*
 * Implements the q_2.b_2 callback by capturing seven values at construction. When callback a
 * fires, it passes them, together with the status and title it receives, to the static l_2.b. The
 * adapter holds no other logic, so the order of those nine arguments must match l_2.b.
 */
package app.bridge;

import android.content.Context;

import com.my.target.l_2;
import com.my.target.p;
import com.my.target.q_2;
import com.my.target.y4_2;
import com.my.target.z6_2;

import java.util.ArrayList;
import java.util.List;

public final class LoadCallbackAdapter implements q_2.b_2 {
  public final l_2 loader;
  public final l_2.b_2 loaderListener;
  public final y4_2 banner;
  /**
   * The reference is stored, not copied, so changes the caller makes to the list before the
   * callback fires are what l_2.b receives.
   */
  public final List nonBannerSections;
  public final q_2 controller;
  public final Context context;
  public final z6_2 settings;

  public LoadCallbackAdapter(
      l_2 loader,
      l_2.b_2 loaderListener,
      y4_2 banner,
      ArrayList nonBannerSections,
      q_2 controller,
      Context context,
      z6_2 settings) {
    this.loader = loader;
    this.loaderListener = loaderListener;
    this.banner = banner;
    this.nonBannerSections = nonBannerSections;
    this.controller = controller;
    this.context = context;
    this.settings = settings;
  }

  @Override
  public final void a(p status, String title) {
    // Captured fields come first in constructor order, then the two callback arguments last.
    l_2.b(
        this.loader,
        this.loaderListener,
        this.banner,
        this.nonBannerSections,
        this.controller,
        this.context,
        this.settings,
        status,
        title);
  }
}
