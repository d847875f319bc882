package net.galvivik.helper

import android.os.Bundle
import org.koin.core.parameter.parametersOf
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @OptIn(KoinInternalApi::class)
    @Test
    fun onCreateStartsKoinAndEveryDefinitionResolves() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val koin = GlobalContext.get()
        val types = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinctBy { it.primaryType to it.qualifier }
        assertTrue(types.isNotEmpty())
        // Fragments and dialogs hand their presenters their arguments Bundle
        types.forEach { assertNotNull(it.primaryType.qualifiedName, koin.get<Any>(it.primaryType, it.qualifier) { parametersOf(Bundle()) }) }
    }
}
