/*
 * A Moxy view state between the presenter and attached SubscriptionDialogView instances: each
 * interface method wraps the call in a command, records it in the command queue, and calls every
 * attached view directly. With no view attached, the command stays recorded without being applied,
 * so it can be delivered when a view attaches. All three commands use OneExecutionStateStrategy,
 * under which a command is applied once and then dropped rather than replayed.
 */
package subscriptiondialog;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class SubscriptionDialogViewState extends MvpViewState<SubscriptionDialogView> implements SubscriptionDialogView {

    public final class ExitCommand extends ViewCommand<SubscriptionDialogView> {
        public ExitCommand() {
            // The first argument is the command's tag, which names it in the queue.
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(SubscriptionDialogView subscriptionDialogView) {
            subscriptionDialogView.exit();
        }
    }

    public final class ShowSignInDialogCommand extends ViewCommand<SubscriptionDialogView> {
        public ShowSignInDialogCommand() {
            super("showSignInDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(SubscriptionDialogView subscriptionDialogView) {
            subscriptionDialogView.showSignInDialog();
        }
    }

    public final class ShowSubscriptionDialogCommand extends ViewCommand<SubscriptionDialogView> {
        /**
         * Kept so a queued command delivers the same source when applied later.
         */
        public final String source;

        public ShowSubscriptionDialogCommand(String source) {
            super("showSubscriptionDialog", OneExecutionStateStrategy.class);
            this.source = source;
        }

        @Override
        public final void apply(SubscriptionDialogView subscriptionDialogView) {
            subscriptionDialogView.showSubscriptionDialog(this.source);
        }
    }

    @Override
    public final void showSubscriptionDialog(String source) {
        ShowSubscriptionDialogCommand showSubscriptionDialogCommand = new ShowSubscriptionDialogCommand(source);
        // beforeApply runs first so the strategy can enqueue the command; afterApply then lets it
        // drop the command once every view has received it.
        this.viewCommands.beforeApply(showSubscriptionDialogCommand);
        // With no view attached, afterApply is skipped and the command remains queued.
        if (!hasNotView()) {
            for (SubscriptionDialogView view : this.views) {
                view.showSubscriptionDialog(source);
            }
            this.viewCommands.afterApply(showSubscriptionDialogCommand);
        }
    }

    @Override
    public final void exit() {
        ExitCommand exitCommand = new ExitCommand();
        this.viewCommands.beforeApply(exitCommand);
        if (!hasNotView()) {
            for (SubscriptionDialogView view : this.views) {
                view.exit();
            }
            this.viewCommands.afterApply(exitCommand);
        }
    }

    @Override
    public final void showSignInDialog() {
        ShowSignInDialogCommand showSignInDialogCommand = new ShowSignInDialogCommand();
        this.viewCommands.beforeApply(showSignInDialogCommand);
        if (!hasNotView()) {
            for (SubscriptionDialogView view : this.views) {
                view.showSignInDialog();
            }
            this.viewCommands.afterApply(showSignInDialogCommand);
        }
    }
}
