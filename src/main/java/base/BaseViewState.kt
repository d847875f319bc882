package base

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import kotlin.reflect.KClass

/** Base of the hand-written ViewStates: records each view call as a command under its strategy and forwards it to every attached view. */
abstract class BaseViewState<V : MvpView> : MvpViewState<V>() {

    /** AddToEndSingle: the last call per tag is kept and replayed. */
    protected fun single(tag: String, call: (V) -> Unit) = command(tag, AddToEndSingleTagStrategy::class, call)

    protected fun once(tag: String, call: (V) -> Unit) = command(tag, OneExecutionStateStrategy::class, call)

    protected fun command(tag: String, strategy: KClass<out StateStrategy>, call: (V) -> Unit) {
        val command = object : ViewCommand<V>(tag, strategy.java) {
            override fun apply(view: V) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }
}
