package modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import platform.ApplicationContext
import storage.StorageModel

class StorageModelFactory : Function2<Scope, ParametersHolder, StorageModel> {

  override fun invoke(scope: Scope, p: ParametersHolder): StorageModel {
    // Takes the ApplicationContext binding, not the plain Context the presenter factories use.
    val context = scope.get<ApplicationContext>()

    return StorageModel(context)
  }
}
