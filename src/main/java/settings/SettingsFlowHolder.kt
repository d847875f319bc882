package settings

import app.files.BaseFlowViewModel
import flows.mapPreferences
import lg.f_2
import r0.i_2
import u0.d_2

class SettingsFlowHolder(
    private val source: i_2<d_2>
) : BaseFlowViewModel<Unit, String>() {

    /**
     * Returns a factory, so each call builds a new mapped flow.
     */
    override fun sourceFactory(): () -> f_2<String> = {
        source.mapPreferences(StringSetFormatter)
    }
}
