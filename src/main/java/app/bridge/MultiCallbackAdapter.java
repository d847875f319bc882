/*
 * One adapter class serving many callback interfaces. Each interface method casts the stored owner
 * to the one type it handles, so an instance only works for the interface its owner matches, and a
 * wrong pairing throws ClassCastException. The int kind means something different in each method:
 * decoder selector in apply, target sheet state in perform, batch id in get, transition reason in
 * invoke, token-counter snapshot in then, and menu variant in onMenuItemClick. The other methods
 * ignore it. Sign-in chains two instances: onActivityResult creates one over the presenter to
 * receive onFailure.
 */
package app.bridge;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.FragmentResultListener;

import assertions.AssertHelper;
import auth.AuthCredentialsProvider;

import com.adcolony.sdk.m0_2;
import com.example.savefromNew.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.my.target.common.MyTargetActivity;
import com.my.target.r9_2;
import com.my.target.v0_2;
import com.my.target.v3_2;
import com.my.tracker.obfuscated.q0_2;

import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.MapsKt;

import events.EventSource;

import functions.ValueFunction;
import functions.ValueSupplier;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import ml.LayoutType;

import com.google.android.exoplayer2.util.ListenerSet;

import local.BatchQueue;
import local.BlobDecoder;
import local.DocumentsView;
import local.LocalBatchStore;

import model.Batch;

import app.files.moveto.FileMoveToDialogFragment;

import moxy.PresenterScopeKt;

import net.galvivik.helper.feature.imageviewer.ImageViewerActivity;
import net.galvivik.helper.feature.imageviewer.ImageViewerPresenter;
import net.galvivik.helper.feature.subscription.auth.google.SignInPresenter;
import net.galvivik.helper.files.children.allfiles.moveto.FileMoveToPresenter;
import net.galvivik.helper.files.search.SearchPresenter;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import ui.focus.SearchFragment;

import signin.SignInDialogFragment;
import signin.SignInSuccessHandler;
import signin.SignInSuccessListener;
import signin.SignInView;

import tokens.TokenResult;

import kotlin.Pair;

public final class MultiCallbackAdapter implements r9_2.d_2, v0_2.a_2, com.my.tracker.obfuscated.m_2.b_2, OnApplyWindowInsetsListener, FragmentResultListener,
        androidx.activity.result.ActivityResultCallback, OnFailureListener, Toolbar.OnMenuItemClickListener, EventSource.Callback,
        ListenerSet.Event, AccessibilityViewCommand, Continuation, ValueFunction, ValueSupplier {
    public final Object owner;
    public final int kind;

    public MultiCallbackAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void a() {
        ((MyTargetActivity) this.owner).finish();
    }

    /**
     * Turns the sign-in activity result into a task. Success goes to a SignInSuccessHandler
     * through SignInSuccessListener. Failure goes to a new adapter over the presenter, whose
     * onFailure does not read the kind 6 passed here.
     */
    @Override
    public void onActivityResult(Object output) {
        SignInDialogFragment signInDialogFragment = (SignInDialogFragment) this.owner;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) output;
        SignInPresenter presenter = signInDialogFragment.getPresenter();
        Intent intent = result.getData();
        Task signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(intent);
        SignInSuccessHandler handler = new SignInSuccessHandler(presenter);
        signedInAccountFromIntent.addOnSuccessListener(new SignInSuccessListener(0, handler)).addOnFailureListener(new MultiCallbackAdapter(presenter, 6));
    }

    @Override
    public void a(List list) {
        ((q0_2) this.owner).b(list);
    }

    /**
     * Maps one cursor row to a decoded value. The blob in column 0 of the current row is handed to
     * the decoder together with kind, so the query must put the blob first.
     */
    @Override
    public Object apply(Object row) {
        BlobDecoder decoder = (BlobDecoder) this.owner;
        Cursor cursor = (Cursor) row;
        byte[] blob = cursor.getBlob(0);
        return decoder.decode(this.kind, blob);
    }

    /**
     * Sets the bottom padding to the navigation-bar inset and clears the other three sides; for
     * example, a 48 px bar gives 48 px of bottom padding. The insets are returned unconsumed, so
     * other views still receive them.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        View snackBarLayout = (Snackbar.SnackbarLayout) this.owner;
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
        snackBarLayout.setPadding(0, 0, 0, insets.bottom);
        return windowInsets;
    }

    /**
     * kind is the sheet state to apply. States 1 and 2, dragging and settling, are rejected with
     * an IllegalArgumentException whose message reads like STATE_DRAGGING should not be set
     * externally. Any other value goes to setState, and returning true reports the command as
     * handled.
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        SideSheetBehavior behavior = (SideSheetBehavior) this.owner;
        int state = this.kind;
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(android.support.v4.media.NameTables.append(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        behavior.setState(state);
        return true;
    }

    @Override
    public void d() {
        ((v3_2) this.owner).k();
    }

    /**
     * Removes the image on the current pager page from the presenter's list and ignores the
     * request key and result. With three images and page 0 showing, the first is removed and page
     * 0 then shows what was the second. Once the list is empty, progress is shown instead.
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        ImageViewerActivity activity = (ImageViewerActivity) this.owner;
        int currentItem = activity.getBinding().pager.getCurrentItem();
        ImageViewerPresenter presenter = activity.getPresenter();
        ArrayList images = presenter.images;
        images.remove(currentItem);
        if (!images.isEmpty()) {
            presenter.getViewState().showImages(images);
            presenter.getViewState().showPage(currentItem);
            return;
        }
        presenter.getViewState().showProgress();
    }

    /**
     * Rejects the batch whose id is kind. Existence is checked before anything changes. The batch
     * then leaves the mutation queue, the queue's consistency is checked, and the batch's overlays
     * are dropped. Overlays are then saved from the remote documents for the batch's keys, and the
     * documents for those keys are returned.
     */
    @Override
    public Object get() {
        LocalBatchStore localStore = (LocalBatchStore) this.owner;
        BatchQueue batchQueue = localStore.mutationQueue;
        int batchId = this.kind;
        Batch batch = batchQueue.lookupBatch(batchId);
        AssertHelper.check(batch != null, "Attempt to reject nonexistent batch!");
        localStore.mutationQueue.removeBatch(batch);
        localStore.mutationQueue.checkConsistency();
        localStore.overlayCache.removeOverlays(batchId);
        DocumentsView documentsView = localStore.documentsView;
        HashSet keys = batch.getKeys();
        documentsView.saveOverlays(documentsView.remoteDocuments.getAll(keys));
        return localStore.documentsView.getDocuments(batch.getKeys());
    }

    /**
     * Runs once for each listener in the set, reporting a transition to the stored media item with
     * kind as the reason.
     */
    @Override
    public void invoke(Object listener) {
        MediaItem mediaItem = (MediaItem) this.owner;
        ((Player.Listener) listener).onMediaItemTransition(mediaItem, this.kind);
    }

    /**
     * The exception is ignored, and the view always shows the same sign_in_error string.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exception) {
        SignInPresenter presenter = (SignInPresenter) this.owner;
        SignInView viewState = presenter.getViewState();
        String message = presenter.context.getString(R.string.sign_in_error);
        viewState.showMessage(message);
    }

    /**
     * Kind 7 handles the file-move dialog toolbar, and any other kind handles the search toolbar.
     * In the dialog, close ends the screen and new folder asks to create a folder inside the
     * presenter's current folder; every item id returns true there. In search, unknown ids return
     * false so the item can be handled elsewhere.
     */
    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        int kind = this.kind;
        boolean handled = true;
        Object owner = this.owner;
        switch (kind) {
            case 7:
                FileMoveToDialogFragment dialog = (FileMoveToDialogFragment) owner;
                int itemId = menuItem.getItemId();
                if (itemId != R.id.action_close) {
                    if (itemId == R.id.action_new_folder) {
                        FileMoveToPresenter presenter = dialog.getPresenter();
                        presenter.getViewState().showCreateFolder(presenter.currentFolder);
                        break;
                    }
                } else {
                    dialog.getPresenter().getViewState().closeScreen();
                    break;
                }
                break;
            default:
                SearchFragment fragment = (SearchFragment) owner;
                int searchItemId = menuItem.getItemId();
                if (searchItemId != R.id.action_display_type) {
                    if (searchItemId != R.id.action_sort) {
                        handled = false;
                        break;
                    } else {
                        SearchPresenter presenter = fragment.getPresenter();
                        presenter.getViewState().prepareSort();
                        presenter.getViewState().openSort();
                        break;
                    }
                } else {
                    SearchPresenter presenter = fragment.getPresenter();
                    // The display-type item toggles the layout: LINEAR becomes GRID, and GRID or
                    // any other value becomes LINEAR. The new type is saved by launching the
                    // settings flow in the presenter scope, then logged as files_layout with
                    // layout_type, for example GRID.
                    LayoutType layoutType = presenter.layoutType;
                    LayoutType newType = LayoutType.LINEAR;
                    if (layoutType == newType) {
                        newType = LayoutType.GRID;
                    }
                    presenter.layoutType = newType;
                    FlowKt.launchIn(presenter.getLayoutSettings().saveLayoutType(newType), PresenterScopeKt.getPresenterScope(presenter));
                    String layoutName = presenter.layoutType.name();
                    Map params = MapsKt.mapOf(new Pair("layout_type", layoutName));
                    presenter.analytics.logEvent("files_layout", params);
                }
                break;
        }
        return handled;
    }

    /**
     * kind is the value of provider.tokenCounter when this token request began. The check runs
     * while holding the provider's lock. If the counter has changed, the token was invalidated in
     * the meantime, so the result is discarded and a new getToken task is returned. Otherwise the
     * task's outcome is passed on: an exception on failure, or the token.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        AuthCredentialsProvider provider = (AuthCredentialsProvider) this.owner;
        int tokenCounter = this.kind;
        synchronized (provider) {
            if (tokenCounter != provider.tokenCounter) {
                m0_2.m("FirebaseAuthCredentialsProvider", "getToken aborted due to token change");
                return provider.getToken();
            } else if (task.isSuccessful()) {
                // Callers receive the fetched token.
                return Tasks.forResult(((TokenResult) task.getResult()).getToken());
            } else {
                return Tasks.forException(task.getException());
            }
        }
    }
}
