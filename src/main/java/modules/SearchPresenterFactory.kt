/*
 * Koin definition that creates a SearchPresenter from eight scope bindings, including the
 * FileModel, the FileRegistry and the savedState Bundle. Each is resolved before the constructor
 * is called, so a missing binding throws before any presenter exists, and the parameters holder is
 * never read.
 */
package modules

import android.content.Context
import android.os.Bundle
import analytics.Analytics
import app.files.FileStore
import search.SearchRepository
import org.koin.core.parameter.ParametersHolder
import filesystem.FileSystemGateway
import net.galvivik.helper.files.search.SearchPresenter
import org.koin.core.scope.Scope
import model.FileModel
import storage.FileRegistry

class SearchPresenterFactory : Function2<Scope, ParametersHolder, SearchPresenter> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): SearchPresenter {
    val context = scope.get<Context>()
    val fileStore = scope.get<FileStore>()
    val analytics = scope.get<Analytics>()
    val model = scope.get<FileModel>()
    val fileRegistry = scope.get<FileRegistry>()
    val fileSystemGateway = scope.get<FileSystemGateway>()
    val searchRepository = scope.get<SearchRepository>()
    val savedState = scope.get<Bundle>()

    // Arguments are positional and must follow the constructor's order.
    return SearchPresenter(
      context,
      fileStore,
      analytics,
      model,
      fileRegistry,
      fileSystemGateway,
      searchRepository,
      savedState
    )
  }
}
