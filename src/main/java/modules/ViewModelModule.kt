package modules

import app.files.FileOperationsModule
import app.files.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object ViewModelModule {
    val module: Module = module {
        includes(FileOperationsModule.module)
        viewModel { MainViewModel() }
    }
}
