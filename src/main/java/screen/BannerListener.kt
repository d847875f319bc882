package screen

import net.galvivik.helper.main.MainPresenter

/** Handed to the banner SDK; the stand-in SDK reports no banner events. */
class BannerListener(val presenter: MainPresenter)
