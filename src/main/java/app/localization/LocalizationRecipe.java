/*
 * Takes a localization configuration from the app's stored custom config and applies it to the
 * shared language state and to the translation repository. refresh first reads the
 * stored text and decodes it into a LocalizationConfiguration, using a parser resolved from the
 * AppContainer. It then parses every supported language and the default language into the
 * ScopeHolder. Last, it gives the repository the default language and the whole configuration,
 * together with the overrides folder.
 */
package app.localization;

import android.content.Context;

import app.common.ServiceLocator;
import app.config.CustomConfigSource;
import app.data.SerializedData;
import di.AppContainer;
import registration.Parameters;
import resolution.DependencyResolver;
import app.scope.ScopeHolder;
import app.storage.LocalStorageTranslationRepository;
import app.util.Logger;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.core.localization.recipe.LocalizationConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import ni.o;

import yi.j_2;
import yi.x_2;

public final class LocalizationRecipe extends AbstractLocalizationRecipe implements CustomConfigSource {
    public final LocalStorageTranslationRepository localStorageTranslationRepository;
    public final Context context;
    public final String customConfigName;

    public LocalizationRecipe(Context context, Json jsonParser, LocalStorageTranslationRepository localStorageTranslationRepository) {
        super(jsonParser, localStorageTranslationRepository);
        j_2.e(context, "context");
        j_2.e(jsonParser, "jsonParser");
        j_2.e(localStorageTranslationRepository, "localStorageTranslationRepository");
        this.context = context;
        this.localStorageTranslationRepository = localStorageTranslationRepository;
        // Copied once from name after the superclass constructor has run, so getAssetDirectory
        // always returns this captured value.
        this.customConfigName = name;
    }

    @Override
    public final Object refresh(File file, Continuation<? super Unit> continuation) {
        SerializedData.Companion companion = SerializedData.Companion;
        Context context = this.context;
        String prettyName = CustomConfigSource.CustomConfigs.readCustomConfig(this, context);
        DependencyResolver resolver = AppContainer.get();
        Object[] args = new Object[0];
        // The parser is resolved through the AppContainer with an empty Parameters list on every
        // call.
        Json jsonParser = (Json) ServiceLocator.resolve(resolver.resolve(x_2.a(Json.class), Unit.INSTANCE, new Parameters(Arrays.copyOf(args, 0))));
        LocalizationConfiguration localizationConfiguration;
        try {
            localizationConfiguration = (LocalizationConfiguration) jsonParser.decodeFromString(q7_2.D(jsonParser.getSerializersModule(), x_2.f(LocalizationConfiguration.class)), prettyName);
        } catch (SerializationException e11) {
            // A decoding failure is logged with the companion's class and the error message, then
            // rethrown, so neither the scope nor the repository is changed.
            logging.Logger.log(AppContainer.get().getLogger(), androidx.activity.d_2.b("String decoding of ", companion.getClass(), " went wrong: ", e11.getMessage()), null, new Object[0], 6);
            throw e11;
        }
        File customContentOverridesFolder = CustomConfigSource.CustomConfigs.getOverridesDir(this, context);
        ScopeHolder scopeHolder = AppContainer.get();
        Iterable<String> languages = (Iterable) localizationConfiguration.getLocales();
        ArrayList arrayList = new ArrayList(o.f0(languages, 10));
        // Languages are parsed in the configuration's order, and duplicates are kept as they are.
        for (String str : languages) {
            arrayList.add(Logger.parseLanguage(str));
        }
        String defaultLanguage = localizationConfiguration.getDefaultLocale();
        // The default language is parsed on its own; nothing here checks that it is among the
        // supported languages.
        scopeHolder.setLanguages(arrayList, Logger.parseLanguage(defaultLanguage));
        LocalStorageTranslationRepository repository = this.localStorageTranslationRepository;
        // The repository receives the raw default-language string, while the scope receives the
        // parsed value.
        repository.setDefaultLanguage(defaultLanguage);
        repository.saveConfiguration(localizationConfiguration, customContentOverridesFolder);
        return Unit.INSTANCE;
    }

    @Override
    public final String getAssetDirectory() {
        return this.customConfigName;
    }
}
