/*
 * Koin definition that builds a FileModel from the scope's FileSource, FileRegistry and
 * SortStateFlow, plus two more arguments whose types Kotlin infers from the FileModel constructor.
 */
package modules

import model.FileModel
import storage.FileRegistry
import app.mediaobserver.FileSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sorting.SortStateFlow

/**
 * Фабрика создания модели.
 */
class ModelFactory : Function2<Scope, ParametersHolder, FileModel> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): FileModel {
    val fileSource = scope.get<FileSource>()
    val fileRegistry = scope.get<FileRegistry>()

    return FileModel(fileSource, fileRegistry, scope.get<SortStateFlow>(), scope.get(), scope.get())
  }
}
