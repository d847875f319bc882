/*
 * A presenter with no logic of its own, holding only view state for DuplicatesInDevelopmentView.
 */
package net.galvivik.helper.feature.removeduplicates

import duplicates.DuplicatesInDevelopmentView
import moxy.MvpPresenter

class DuplicatesInDevelopmentPresenter : MvpPresenter<DuplicatesInDevelopmentView>()
