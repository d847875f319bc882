/*
 * Defers one static call until run() executes. The type picks the method, target is cast to that
 * method's class, and argument is cast to the parameter type the method takes. Types 0, 2 and 8,
 * and every type above 9 or below 0, expect a String argument. Types 1, 3, 4, 6 and 7 expect a
 * Context, type 5 a ProgressBar, and type 9 a show-completion state. A type paired with the wrong
 * objects fails with ClassCastException when run.
 */
package app.bridge;

import android.content.Context;
import android.widget.ProgressBar;

import com.my.target.d5_2;
import com.my.target.e9_2;
import com.my.target.g1_2;
import com.my.target.i4_2;
import com.my.target.s5_2;
import com.my.target.w1_2;
import com.my.target.y4_2;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0:
                d5_2.d_2.a((d5_2.d_2) target, (String) argument);
                return;
            case 1:
                e9_2.b((e9_2) target, (Context) argument);
                return;
            case 2:
                e9_2.a((e9_2) target, (String) argument);
                return;
            case 3:
                g1_2.a((g1_2) target, (Context) argument);
                return;
            case 4:
                i4_2.a((i4_2) target, (Context) argument);
                return;
            case 5:
                s5_2.a((s5_2) target, (ProgressBar) argument);
                return;
            case 6:
                w1_2.a((w1_2) target, (Context) argument);
                return;
            case 7:
                y4_2.a((y4_2) target, (Context) argument);
                return;
            case 8:
                BiddingBaseManager.a((BiddingBaseManager) target, (String) argument);
                return;
            // Type 9 and the default both target ShowOperationState but call different methods: a
            // with a completion state, and b with a String.
            case 9:
                ShowOperationState.a((ShowOperationState) target, (UnityAds.UnityAdsShowCompletionState) argument);
                return;
            default:
                ShowOperationState.b((ShowOperationState) target, (String) argument);
        }
    }
}
