/*
 * Mirrors the download visibility view through Moxy's command queue, so the visible download state
 * and the exit request reach every attached view and can be replayed to views that attach later.
 * Each public method builds a command, registers it with beforeApply, forwards the call to every
 * view, then calls afterApply. The set-visible commands use the add-to-end-single strategy and
 * stay queued for replay, while exit uses one-execution and is dropped once delivered.
 */
package downloads.view;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class DownloadVisibilityViewState extends MvpViewState<DownloadVisibilityView> implements DownloadVisibilityView {
    @Override // downloads.view.DownloadVisibilityView
    public final void exit() {
        ViewCommand viewCommand = new ExitCommand();
        // beforeApply lets the strategy place the command in the queue before any view is called,
        // so a detached presenter still records it.
        this.viewCommands.beforeApply(viewCommand);
        // With no attached view the loop is skipped, and the command only waits in the queue for
        // the next view.
        if (!hasNotView()) {
            for (DownloadVisibilityView view : this.views) {
                view.exit();
            }
            this.viewCommands.afterApply(viewCommand);
        }
    }

    @Override // downloads.view.DownloadVisibilityView
    public final void setVisibleConverting() {
        // Under add-to-end-single, an earlier command of this same type is removed and this one is
        // appended, so the queue holds at most one of each kind.
        SetVisibleConvertingCommand setVisibleConvertingCommand = new SetVisibleConvertingCommand();
        this.viewCommands.beforeApply(setVisibleConvertingCommand);
        if (!hasNotView()) {
            for (DownloadVisibilityView view : this.views) {
                view.setVisibleConverting();
            }
            this.viewCommands.afterApply(setVisibleConvertingCommand);
        }
    }

    @Override // downloads.view.DownloadVisibilityView
    public final void setVisibleError() {
        // Each state has its own command type, so several set-visible commands can sit in the
        // queue at once and a reattached view replays them in the order of their latest calls. For
        // example, calls pause, running, pause leave running then pause, so the view ends on
        // pause.
        SetVisibleErrorCommand setVisibleErrorCommand = new SetVisibleErrorCommand();
        this.viewCommands.beforeApply(setVisibleErrorCommand);
        if (!hasNotView()) {
            for (DownloadVisibilityView view : this.views) {
                view.setVisibleError();
            }
            this.viewCommands.afterApply(setVisibleErrorCommand);
        }
    }

    @Override // downloads.view.DownloadVisibilityView
    public final void setVisiblePause() {
        SetVisiblePauseCommand setVisiblePauseCommand = new SetVisiblePauseCommand();
        this.viewCommands.beforeApply(setVisiblePauseCommand);
        if (!hasNotView()) {
            for (DownloadVisibilityView view : this.views) {
                view.setVisiblePause();
            }
            this.viewCommands.afterApply(setVisiblePauseCommand);
        }
    }

    @Override // downloads.view.DownloadVisibilityView
    public final void setVisiblePending() {
        // The pending state follows the same queue rule: calling it again moves its single entry
        // to the end.
        SetVisiblePendingCommand setVisiblePendingCommand = new SetVisiblePendingCommand();
        this.viewCommands.beforeApply(setVisiblePendingCommand);
        if (!hasNotView()) {
            for (DownloadVisibilityView view : this.views) {
                view.setVisiblePending();
            }
            this.viewCommands.afterApply(setVisiblePendingCommand);
        }
    }

    @Override // downloads.view.DownloadVisibilityView
    public final void setVisiblePreparing() {
        // The preparing state is queued like the others and is replayed in order with them.
        SetVisiblePreparingCommand setVisiblePreparingCommand = new SetVisiblePreparingCommand();
        this.viewCommands.beforeApply(setVisiblePreparingCommand);
        if (!hasNotView()) {
            for (DownloadVisibilityView view : this.views) {
                view.setVisiblePreparing();
            }
            this.viewCommands.afterApply(setVisiblePreparingCommand);
        }
    }

    @Override // downloads.view.DownloadVisibilityView
    public final void setVisibleRunning() {
        // The running state is shown on every attached view at once and kept for later views.
        SetVisibleRunningCommand setVisibleRunningCommand = new SetVisibleRunningCommand();
        this.viewCommands.beforeApply(setVisibleRunningCommand);
        if (!hasNotView()) {
            for (DownloadVisibilityView view : this.views) {
                view.setVisibleRunning();
            }
            this.viewCommands.afterApply(setVisibleRunningCommand);
        }
    }

    /**
     * Uses the one-execution strategy, so an exit is delivered once and is not replayed when a
     * view attaches later.
     */
    public final class ExitCommand extends ViewCommand {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((DownloadVisibilityView) mvpView).exit();
        }
    }

    /**
     * Each set-visible command carries its method name as its tag and applies the matching call
     * when it is replayed to a view.
     */
    public final class SetVisibleConvertingCommand extends ViewCommand {
        public SetVisibleConvertingCommand() {
            super("setVisibleConverting", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((DownloadVisibilityView) mvpView).setVisibleConverting();
        }
    }

    public final class SetVisibleErrorCommand extends ViewCommand {
        public SetVisibleErrorCommand() {
            super("setVisibleError", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((DownloadVisibilityView) mvpView).setVisibleError();
        }
    }

    public final class SetVisiblePauseCommand extends ViewCommand {
        public SetVisiblePauseCommand() {
            super("setVisiblePause", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((DownloadVisibilityView) mvpView).setVisiblePause();
        }
    }

    public final class SetVisiblePendingCommand extends ViewCommand {
        public SetVisiblePendingCommand() {
            super("setVisiblePending", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((DownloadVisibilityView) mvpView).setVisiblePending();
        }
    }

    public final class SetVisiblePreparingCommand extends ViewCommand {
        public SetVisiblePreparingCommand() {
            super("setVisiblePreparing", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((DownloadVisibilityView) mvpView).setVisiblePreparing();
        }
    }

    public final class SetVisibleRunningCommand extends ViewCommand {
        public SetVisibleRunningCommand() {
            super("setVisibleRunning", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((DownloadVisibilityView) mvpView).setVisibleRunning();
        }
    }
}
