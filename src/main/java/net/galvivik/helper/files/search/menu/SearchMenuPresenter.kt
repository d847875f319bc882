package net.galvivik.helper.files.search.menu

import android.os.Bundle
import moxy.MvpPresenter
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** The search screen's menu; its request key names the search that opened it. */
class SearchMenuPresenter(arguments: Bundle) : MvpPresenter<MvpView>() {
    val requestKey = arguments.getString("argument_request_key").orEmpty()
}

class `SearchMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = object : MvpViewState<MvpView>(), MvpView {}
}
