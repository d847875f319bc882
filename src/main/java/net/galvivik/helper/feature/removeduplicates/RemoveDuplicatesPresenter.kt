/*
 * Asks the view to show the duplicates screen once, when the first view attaches, and has no other
 * logic.
 */
package net.galvivik.helper.feature.removeduplicates

import duplicates.RemoveDuplicatesView
import moxy.MvpPresenter

class RemoveDuplicatesPresenter : MvpPresenter<RemoveDuplicatesView>() {

    override fun onFirstViewAttach() {
        viewState.showDuplicates()
    }
}
