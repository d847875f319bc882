/*
 * Moxy view with no commands, plus its view state holding nothing.
 */
package ck

import base.BaseViewState
import moxy.MvpView

interface EntranceOfferView : MvpView

class EntranceOfferViewState : BaseViewState<EntranceOfferView>(), EntranceOfferView
