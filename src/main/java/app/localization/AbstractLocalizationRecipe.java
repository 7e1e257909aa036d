/*
 * Reads the localization configuration and applies it. The lambdas given to ConfigLoader decode
 * text with the injected Json and write a configuration to a file. applyConfig decodes the text
 * with that parser and turns each listed locale and the default into Locale values. It hands those
 * to the AppContainer, then gives the repository the default as text.
 */
package app.localization;

import app.config.ConfigLoader;
import app.data.SerializedDataFiles;
import app.storage.LocalStorageTranslationRepository;
import app.util.Logger;

import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.core.localization.recipe.LocalizationConfiguration;

import di.AppContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.Json;

/**
 * The localization recipe: its configuration names the languages the content supports and the default one,
 * which it hands to the scope and to the translation repository.
 */
public abstract class AbstractLocalizationRecipe extends ConfigLoader<LocalizationConfiguration> {
    public final LocalStorageTranslationRepository repository;
    public final ContentRecipeKey key = new ContentRecipeKey("Localization", 1);
    public final String name = "localization";

    public AbstractLocalizationRecipe(Json json, LocalStorageTranslationRepository repository) {
        super(text -> json.decodeFromString(LocalizationConfiguration.Companion.serializer(), text), (configuration, file) -> {
            SerializedDataFiles.writeToPath(configuration, file);
            return Unit.INSTANCE;
        });
        this.repository = repository;
    }

    @Override
    public ContentRecipeKey getKey() {
        return key;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object applyConfig(String str, Continuation<? super Unit> continuation) {
        // A malformed text throws here, before the container or the repository is touched.
        LocalizationConfiguration configuration = configParser.invoke(str);
        List<Locale> languages = new ArrayList<>();
        // The locales keep the configuration's order; an empty list gives the container no
        // languages.
        for (String language : configuration.getLocales()) {
            languages.add(Logger.parseLanguage(language));
        }
        AppContainer.get().setLanguages(languages, Logger.parseLanguage(configuration.getDefaultLocale()));
        repository.setDefaultLanguage(configuration.getDefaultLocale());
        // Finishes without suspending, so the continuation is never used.
        return Unit.INSTANCE;
    }
}
