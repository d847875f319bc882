package downloads.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.Flow;

import moxy.PresenterScopeKt;

import net.galvivik.helper.feature.files.children.downloads.menu.DownloadsMenuPresenter;
import net.galvivik.helper.lib.downloads.service.DownloadService;


/**
 * Click handler shared by a download's menu actions. The action chosen in the constructor selects
 * the presenter operation.
 */
public final class DownloadMenuClickListener implements View.OnClickListener {
    public final int action;
    public final DownloadHolder holder;

    public DownloadMenuClickListener(DownloadHolder downloadHolder, int i) {
        this.action = i;
        this.holder = downloadHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        DownloadHolder downloadHolder = this.holder;
        // Action 0 switches the download according to its status, any other action cancels it.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(downloadHolder, "this$0");
                DownloadsMenuPresenter downloadsMenuPresenter = downloadHolder.getPresenter();
                long j = downloadsMenuPresenter.downloadId;
                DownloadService downloadService = downloadsMenuPresenter.downloadService;
                int i2 = downloadsMenuPresenter.status;
                // Status 2 resumes the download. It collects observeRunning in the presenter's
                // scope with the resume handler.
                if (i2 == 2) {
                    Flow observeRunning = downloadService.observeRunning(j);
                    DownloadsMenuPresenter$resume$1 downloadsMenuPresenter$resume$1 = new DownloadsMenuPresenter$resume$1(downloadsMenuPresenter, null);
                    FlowKt.launchIn(FlowKt.onEach(observeRunning, downloadsMenuPresenter$resume$1), PresenterScopeKt.getPresenterScope(downloadsMenuPresenter));
                    // The running state is shown right away, without waiting for the flow to emit.
                    downloadsMenuPresenter.getViewState().setVisibleRunning();
                    return;
                } else if (i2 == 3) {
                    Flow observeStatus = downloadService.observeStatus(j);
                    DownloadsMenuPresenter$pause$1 downloadsMenuPresenter$pause$1 = new DownloadsMenuPresenter$pause$1(downloadsMenuPresenter, null);
                    FlowKt.launchIn(FlowKt.onEach(observeStatus, downloadsMenuPresenter$pause$1), PresenterScopeKt.getPresenterScope(downloadsMenuPresenter));
                    downloadsMenuPresenter.getViewState().setVisiblePause();
                    return;
                } else if (i2 == -1) {
                    Flow observeStatus2 = downloadService.observeStatus(j);
                    DownloadsMenuPresenter$retry$1 downloadsMenuPresenter$retry$1 = new DownloadsMenuPresenter$retry$1(downloadsMenuPresenter, null);
                    FlowKt.launchIn(FlowKt.onEach(observeStatus2, downloadsMenuPresenter$retry$1), PresenterScopeKt.getPresenterScope(downloadsMenuPresenter));
                    downloadsMenuPresenter.getViewState().setVisibleError();
                    return;
                } else {
                    // Any other status ignores the click, so no flow is started and the view is
                    // left as it is.
                    return;
                }
            default:
                // Cancel collects a snapshot of the download with the cancel handler. Unlike the
                // other branches, it does not change the view state here.
                Intrinsics.checkNotNullParameter(downloadHolder, "this$0");
                DownloadsMenuPresenter downloadsMenuPresenter2 = downloadHolder.getPresenter();
                Flow observeSnapshot = downloadsMenuPresenter2.downloadService.observeSnapshot(downloadsMenuPresenter2.downloadId);
                DownloadsMenuPresenter$cancel$1 downloadsMenuPresenter$cancel$1 = new DownloadsMenuPresenter$cancel$1(downloadsMenuPresenter2, null);
                FlowKt.launchIn(FlowKt.onEach(observeSnapshot, downloadsMenuPresenter$cancel$1), PresenterScopeKt.getPresenterScope(downloadsMenuPresenter2));
                return;
        }
    }
}
