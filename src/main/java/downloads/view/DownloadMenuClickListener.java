/*
 * Handles a click on a download menu item by reading the download id, service and status from the
 * dialog's presenter. Action 0 starts a flow from the download service that fits the current
 * status, collects it with a status-specific handler in the presenter's coroutine scope, and
 * updates the view state at once. Any other action collects the download's snapshot flow with a
 * cancel handler instead.
 */
package downloads.view;

import android.view.View;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.Flow;

import moxy.PresenterScopeKt;

import net.galvivik.helper.feature.files.children.downloads.menu.DownloadsMenuPresenter;
import net.galvivik.helper.lib.downloads.service.DownloadService;


public final class DownloadMenuClickListener implements View.OnClickListener {
    public final int action;
    public final DownloadMenuDialog dialog;

    public DownloadMenuClickListener(DownloadMenuDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch reads its download id, service and status from this presenter and launches
        // its flow in this presenter's scope, so collection ends when that scope is cancelled.
        DownloadsMenuPresenter downloadsMenuPresenter = dialog.getPresenter();
        // Action 0 switches the download according to its status, any other action cancels it.
        switch (action) {
            case 0:
                long downloadId = downloadsMenuPresenter.downloadId;
                DownloadService downloadService = downloadsMenuPresenter.downloadService;
                int status = downloadsMenuPresenter.status;
                // A paused download: the running flow is collected with ResumeAction and the
                // running state is shown without waiting for the flow to emit.
                if (status == DownloadsMenuPresenter.PAUSED) {
                    Flow observeRunning = downloadService.observeRunning(downloadId);
                    ResumeAction resumeAction = new ResumeAction(downloadsMenuPresenter);
                    FlowKt.launchIn(FlowKt.onEach(observeRunning, resumeAction), PresenterScopeKt.getPresenterScope(downloadsMenuPresenter));
                    downloadsMenuPresenter.getViewState().setVisibleRunning();
                    return;
                } else if (status == DownloadsMenuPresenter.RUNNING) {
                    Flow observeStatus = downloadService.observeStatus(downloadId);
                    PauseAction pauseAction = new PauseAction(downloadsMenuPresenter);
                    FlowKt.launchIn(FlowKt.onEach(observeStatus, pauseAction), PresenterScopeKt.getPresenterScope(downloadsMenuPresenter));
                    downloadsMenuPresenter.getViewState().setVisiblePause();
                    return;
                } else if (status == DownloadsMenuPresenter.FAILED) {
                    Flow observeStatus = downloadService.observeStatus(downloadId);
                    RetryAction retryAction = new RetryAction(downloadsMenuPresenter);
                    FlowKt.launchIn(FlowKt.onEach(observeStatus, retryAction), PresenterScopeKt.getPresenterScope(downloadsMenuPresenter));
                    downloadsMenuPresenter.getViewState().setVisibleError();
                    return;
                } else {
                    return;
                }
            default:
                // Cancelling works for any status, since this branch never reads the status field.
                Flow observeSnapshot = downloadsMenuPresenter.downloadService.observeSnapshot(downloadsMenuPresenter.downloadId);
                CancelAction cancelAction = new CancelAction(downloadsMenuPresenter);
                FlowKt.launchIn(FlowKt.onEach(observeSnapshot, cancelAction), PresenterScopeKt.getPresenterScope(downloadsMenuPresenter));
                return;
        }
    }
}
