package base

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** A hand-written Moxy ViewState: each view call is a command, kept by its strategy and applied to every view. */
abstract class CommandViewState<V : MvpView> : MvpViewState<V>() {
    protected fun command(tag: String, strategy: Class<out StateStrategy>, call: (V) -> Unit) {
        val command = object : ViewCommand<V>(tag, strategy) {
            override fun apply(view: V) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    protected fun once(tag: String, call: (V) -> Unit) = command(tag, OneExecutionStateStrategy::class.java, call)
    protected fun single(tag: String, call: (V) -> Unit) = command(tag, AddToEndSingleStrategy::class.java, call)
}
