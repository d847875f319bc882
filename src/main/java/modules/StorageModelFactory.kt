package modules

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.StorageModel

class StorageModelFactory : Function2<Scope, ParametersHolder, StorageModel> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): StorageModel {
    // Takes the Application binding, not the plain Context the presenter factories use.
    val context = scope.get<Application>()

    return StorageModel(context)
  }
}
