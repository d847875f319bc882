/*
 * Mirrors calls on the browser view through Moxy's command queue, so that a navigation request or
 * exit reaches every attached view and is held while none is attached. Each public method wraps
 * its call in a command, registers it with beforeApply, forwards it directly to every view, then
 * calls afterApply.
 */
package browser;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class BrowserViewState extends MvpViewState<BrowserView> implements BrowserView {
    @Override // browser.BrowserView
    public final void exit() {
        ViewCommand viewCommand = new ExitCommand();
        // The command is queued even when no view is attached, so a view that attaches later still
        // receives the openBrowser or exit it missed.
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (BrowserView view : this.views) {
                view.exit();
            }
            // Under the one-execution strategy, afterApply drops the command once views have
            // received it, so a reattaching view does not open the page or exit a second time.
            this.viewCommands.afterApply(viewCommand);
        }
    }

    @Override // browser.BrowserView
    public final void openBrowser(String url) {
        OpenBrowserCommand openBrowserCommand = new OpenBrowserCommand(url);
        this.viewCommands.beforeApply(openBrowserCommand);
        if (!hasNotView()) {
            for (BrowserView view : this.views) {
                view.openBrowser(url);
            }
            this.viewCommands.afterApply(openBrowserCommand);
        }
    }

    /**
     * Keeps the url so a queued command can replay openBrowser with the same address on a view
     * that attaches later.
     */
    public final class OpenBrowserCommand extends ViewCommand {
        public final String url;

        public OpenBrowserCommand(String url) {
            super("openBrowser", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((BrowserView) mvpView).openBrowser(this.url);
        }
    }

    public final class ExitCommand extends ViewCommand {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((BrowserView) mvpView).exit();
        }
    }
}
