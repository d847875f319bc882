package ck

import base.CommandViewState
import moxy.MvpView

interface EntranceOfferView : MvpView

class EntranceOfferViewState : CommandViewState<EntranceOfferView>(), EntranceOfferView
