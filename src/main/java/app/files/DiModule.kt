package app.files

import org.koin.dsl.module

/**
 * Has no effect until listed in the modules passed to startKoin.
 */
val appModule = module {
  // FileStore — всегда одно на приложение
  single { FileStore() }
}
