/*
 * After loading the configuration, checks how the widget repository looks up widgets by name and
 * version and how it decodes their parameters. Each way of failing maps to its own exception: an
 * unknown key or version, missing parameters, and parameters that don't decode. Finally it checks
 * that the collection resolver finds collections by id.
 */
package app.widget2

import app.widget.WidgetException
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration.Instance.WidgetInfo
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration.Instance.WidgetKey
import com.allevan.interfacekit.widgets.initializer.TextWidgetParameters
import com.allevan.interfacekit.widgets.ui.textwidget.TextWidgetLayout
import config.ConfigLoader
import di.resolver
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class WidgetRegistryTest {
    @Test
    fun widgetsAreFoundByKeyAndVersionAndCollectionsById() {
        runBlocking { (resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader).load() }
        val registry = resolver().resolve(WidgetRepository::class, Unit, Parameters()) as WidgetRepository
        // A widget key pairs a name with a version. Version 1 of the text widget is registered;
        // version 2, used below, is not.
        val text = WidgetKey("InterfaceKit.Widget.Text", 1)

        assertTrue(registry.keys.containsAll(listOf(text, WidgetKey("InterfaceKit.Widget.TitleSubtitle", 1))))
        // A "text" field decodes into parameters equal to a freshly built TextWidgetParameters
        // holding the same text.
        assertEquals(TextWidgetParameters("Hi"), registry.createWidget(WidgetInfo(text, JsonObject(mapOf("text" to JsonPrimitive("Hi"))))))
        assertTrue(registry.createLayout(text, RuntimeEnvironment.getApplication()) is TextWidgetLayout)
        // The same name with version 2 is not found, so the version is part of the lookup. The
        // not-found error comes first even though the parameters are null.
        assertThrows(WidgetNotFoundException::class.java) { registry.createWidget(WidgetInfo(WidgetKey("InterfaceKit.Widget.Text", 2), null)) }
        assertThrows(WidgetNotFoundException::class.java) { registry.createLayout(WidgetKey("Unknown", 1), RuntimeEnvironment.getApplication()) }
        // A known key with null parameters gives the missing-parameters error. An empty object on
        // the next line is present but fails to decode.
        assertThrows(WidgetException.ParametersMissingException::class.java) { registry.createWidget(WidgetInfo(text, null)) }
        assertThrows(WidgetException.DecodeFailedException::class.java) { registry.createWidget(WidgetInfo(text, JsonObject(emptyMap()))) }

        val collections = resolver().resolve(WidgetCollectionResolver::class, Unit, Parameters()) as WidgetCollectionResolver
        // The "festival" collection from the loaded configuration holds 5 widgets. An unknown id
        // gives null rather than an exception.
        assertEquals(5, collections.findInstance("festival")!!.widgets.size)
        assertEquals(null, collections.findInstance("none"))
    }
}
