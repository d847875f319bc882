/*
 * Checks that App runs as the application, which starts Koin, and that every registered definition
 * then resolves. Definitions are taken once per primary type and qualifier. Each is fetched with
 * the same two parameters, a Bundle of arguments and an empty Intent, so presenters expecting
 * either can be built.
 */
package net.galvivik.helper

import android.content.Intent
import androidx.core.os.bundleOf
import content.DownloadContent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @OptIn(KoinInternalApi::class)
    @Test
    fun onCreateStartsKoinAndEveryDefinitionResolves() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val koin = GlobalContext.get()
        // instanceRegistry is internal Koin API, hence the opt-in. distinctBy drops repeated
        // entries for one definition key.
        val types = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinctBy { it.primaryType to it.qualifier }
        assertTrue(types.isNotEmpty())
        // Fragments and dialogs hand their presenters their arguments Bundle.
        val arguments = bundleOf(
            "argument_download_contents" to arrayListOf<DownloadContent>(),
            "argument_file_name" to "a", "argument_file_path" to "/a", "argument_request_key" to "k"
        )
        // The type's qualified name is the failure message, so a definition that fails to resolve
        // is named.
        types.forEach { assertNotNull(it.primaryType.qualifiedName, koin.get<Any>(it.primaryType, it.qualifier) { parametersOf(arguments, Intent()) }) }
    }
}
