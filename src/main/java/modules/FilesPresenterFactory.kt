/*
 * Koin definition that creates a FilesPresenter from seven dependencies resolved in the scope:
 * Context, file system gateway, search repository, user data source, analytics, subscription and
 * the savedState Bundle. The parameters holder is not used.
 */
package modules

import android.content.Context
import android.os.Bundle
import analytics.Analytics
import net.galvivik.helper.feature.subscription.Subscription
import userdata.UserDataSource
import org.koin.core.parameter.ParametersHolder
import search.SearchRepository
import filesystem.FileSystemGateway
import net.galvivik.helper.files.FilesPresenter
import org.koin.core.scope.Scope

class FilesPresenterFactory : Function2<Scope, ParametersHolder, FilesPresenter> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): FilesPresenter {
    val context = scope.get<Context>()
    val fileSystemGateway = scope.get<FileSystemGateway>()
    val searchRepository = scope.get<SearchRepository>()
    val userDataSource = scope.get<UserDataSource>()
    val analytics = scope.get<Analytics>()
    val subscription = scope.get<Subscription>()
    val savedState = scope.get<Bundle>()

    // Arguments are positional, so any change to the presenter's constructor must keep this order
    // matched.
    return FilesPresenter(
      context,
      fileSystemGateway,
      searchRepository,
      userDataSource,
      analytics,
      subscription,
      savedState
    )
  }
}
