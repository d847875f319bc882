/*
 * Runs one of many unrelated deferred actions, chosen by an integer opcode and applied to a single
 * target object given at construction. The opcode fixes the type the target must have. Depending
 * on it, run casts the target and then either throws it or a wrapper around it, runs a delayed
 * queue task, updates a flag, writes a list to preferences, completes a pending bind request,
 * tears down a view, or calls one method on the target. The instance holds no state beyond its two
 * final fields.
 */
package app.runner;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.my.target.b4_2;
import com.my.target.common.MyTargetContentProvider;
import com.my.target.common.views.StarsRatingView;
import com.my.target.d0_2;
import com.my.target.d1_2;
import com.my.target.d2_2;
import com.my.target.h7_2;
import com.my.target.l2_2;
import com.my.target.w7_2;
import com.my.tracker.campaign.CampaignService;
import com.my.tracker.obfuscated.v_2;
import com.my.tracker.obfuscated.x_2;
import com.my.tracker.recsys.OfferRequest;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import flags.ToggleFlag;

import browser.BrowserFragment;

import net.galvivik.helper.browser.home.DownloadButton;

import network.DnsCache;

import messaging.ServiceBinder;
import messaging.SharedPreferencesQueue;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the action in run; values 0 to 27 have their own cases and any other value falls to
     * the default.
     */
    public final int opcode;
    /**
     * The object the action works on; its runtime type must match the type the opcode's case casts
     * it to, or run throws ClassCastException.
     */
    public final Object target;

    public DispatchRunnable(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;

        switch (opcode) {
            case 0:
                Throwable throwable = (Throwable) target;

                // The target is always rethrown in some form. An OutOfMemoryError stays an Error,
                // with the original as its cause, while any other Throwable, checked or not, is
                // wrapped in a RuntimeException.
                if (throwable instanceof OutOfMemoryError) {
                    OutOfMemoryError outOfMemory = new OutOfMemoryError("Firestore (24.6.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    outOfMemory.initCause(throwable);
                    throw outOfMemory;
                }

                throw new RuntimeException("Internal error in Cloud Firestore (24.6.0).", throwable);
            case 1:
                TaskQueue.DelayedTask delayedTask = (TaskQueue.DelayedTask) target;

                // The thread check comes first, so running a delayed task from any other thread
                // fails before its state is touched. A task whose callback is null is skipped
                // without running its action; otherwise it is marked done before its action runs.
                delayedTask.outer.verifyOnQueueThread();

                if (delayedTask.callback != null) {
                    delayedTask.markDone();
                    delayedTask.action.run();
                }
                return;
            case 2:
                // Rethrows the target itself, so for this opcode the target must be a
                // RuntimeException.
                throw (RuntimeException) target;
            case 3:
                ToggleFlag flag = (ToggleFlag) target;

                boolean enabled = flag.enabled;

                // Clears the flag only when it is both enabled and locked, and leaves every other
                // combination unchanged. For example, enabled true with locked true gives false,
                // while enabled true with locked false stays true.
                flag.enabled = !enabled || !flag.locked
                        ? enabled
                        : !enabled;
                return;
            case 4:
                DnsCache dnsCache = (DnsCache) target;

                dnsCache.refresh(false);
                return;
            case 5:
                SharedPreferencesQueue queue = (SharedPreferencesQueue) target;

                // Holding the items lock keeps the list from changing during the loop. Each item
                // is followed by the separator, so items a and b with a comma separator store a,b,
                // with a trailing comma, and commit writes the value synchronously.
                synchronized (queue.items) {
                    SharedPreferences.Editor editor = queue.preferences.edit();
                    String key = queue.key;
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String item : queue.items) {
                        stringBuilder.append(item);
                        stringBuilder.append(queue.separator);
                    }
                    editor.putString(key, stringBuilder.toString()).commit();
                }
                return;
            case 6:
                ServiceBinder.BindRequest request = (ServiceBinder.BindRequest) target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " Releasing WakeLock.");
                // After the warning is logged, the request's task is completed with a null result;
                // trySetResult leaves an already completed task unchanged instead of throwing.
                request.taskSource.trySetResult(null);
                return;
            case 7:
                com.ironsource.mediationsdk.testSuite.a_2 testSuiteView = (com.ironsource.mediationsdk.testSuite.a_2) target;

                // Each removal is skipped when its view group or the activity is null, and the
                // field is set to null in every case.
                ViewGroup viewGroup = testSuiteView.c;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                TestSuiteActivity testSuiteActivity = testSuiteView.a.get();
                if (testSuiteActivity != null) {
                    ViewGroup container = testSuiteActivity.getContainer();
                    if (container != null) {
                        container.removeView(testSuiteView.c);
                    }
                }
                testSuiteView.c = null;
                return;
            case 8:
                com.ironsource.mediationsdk.testSuite.e.b_2 testSuiteState = (com.ironsource.mediationsdk.testSuite.e.b_2) target;

                testSuiteState.f = true;
                return;
            case 9:
                com.ironsource.mediationsdk.testSuite.c.a_2 uiLifeCycleListener = (com.ironsource.mediationsdk.testSuite.c.a_2) target;

                uiLifeCycleListener.onUIReady();
                return;
            case 10:
                // The target is cast to a nested type but held and called through the listener
                // type, so that nested type must implement the listener.
                com.ironsource.mediationsdk.testSuite.c.a_2 readyListener = (com.ironsource.mediationsdk.testSuite.e.b_2.b) target;

                readyListener.onUIReady();
                return;
            // Cases 11 to 27 each cast the target to the type named for their opcode and pass it
            // to a single method of that type, either as the receiver or as the argument of a
            // static call.
            case 11:
                ((b4_2) target).s();
                return;
            case 12:
                MyTargetContentProvider.a((MyTargetContentProvider) target);
                return;
            case 13:
                StarsRatingView.a((StarsRatingView) target);
                return;
            case 14:
                d0_2.a((d0_2) target);
                return;
            case 15:
                d1_2.a((d1_2) target);
                return;
            case 16:
                d2_2.b((d2_2) target);
                return;
            case 17:
                h7_2.a((h7_2) target);
                return;
            case 18:
                ((l2_2) target).a();
                return;
            case 19:
                ((w7_2) target).b();
                return;
            case 20:
                ((CampaignService) target).stopSelf();
                return;
            case 21:
                ((v_2) target).a();
                return;
            case 22:
                x_2.a((x_2) target);
                return;
            case 23:
                OfferRequest.c((OfferRequest) target);
                return;
            case 24:
                UnityAdsImplementation.a((IUnityAdsTokenListener) target);
                return;
            case 25:
                LoadOperationState.a((LoadOperationState) target);
                return;
            case 26:
                ShowOperationState.c((ShowOperationState) target);
                return;
            case 27:
                ((IUnityAdsInitializationListener) target).onInitializationComplete();
                return;
            // Reached by any opcode outside 0 to 27, negative values included.
            default:
                // The default case disables the download button of a BrowserFragment target.
                BrowserFragment fragment = (BrowserFragment) target;

                fragment.setDownloadButtonState(DownloadButton.State.DISABLE);
                return;
        }
    }
}
