package base

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Base of the hand-written ViewStates: queues each view call by its strategy and applies it to every attached view. */
abstract class BaseViewState<V : MvpView> : MvpViewState<V>() {

    /** AddToEndSingle: the last call per method name is kept and replayed. */
    protected fun single(tag: String, action: (V) -> Unit) = apply(tag, AddToEndSingleTagStrategy::class.java, action)

    protected fun once(tag: String, action: (V) -> Unit) = apply(tag, OneExecutionStateStrategy::class.java, action)

    private fun apply(tag: String, strategy: Class<out StateStrategy>, action: (V) -> Unit) {
        val command = object : ViewCommand<V>(tag, strategy) {
            override fun apply(view: V) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) action(view)
        viewCommands.afterApply(command)
    }
}
