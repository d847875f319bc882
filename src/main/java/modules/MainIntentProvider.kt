/*
 * Supplies the Intent that starts MainActivity. It resolves the Context from the held Koin scope
 * each time mainIntent is called, not at construction.
 */
package modules

import android.content.Context
import android.content.Intent
import launcher.MainIntentSource
import net.galvivik.helper.main.MainActivity
import org.koin.core.scope.Scope

/**
 * Провайдер главного интента.
 */
class MainIntentProvider(
  private val scope: Scope
) : MainIntentSource {

  override fun mainIntent(): Intent {
    val context = scope.get<Context>()

    return Intent(context, MainActivity::class.java)
  }
}
