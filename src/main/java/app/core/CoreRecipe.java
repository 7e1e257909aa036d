/*
 * Core content recipe: it gives ContentConfigLoader a CoreConfigurationHolder, a string decoder
 * and a file writer for CoreConfiguration, and names itself with the key built from "Core" and 1
 * and the name "core".
 */
package app.core;

import app.config.ContentConfigLoader;
import app.config.Resettable;
import app.data.SerializedData;

import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.core.recipe.CoreConfiguration;

import yi.j_2;

public class CoreRecipe extends ContentConfigLoader<CoreConfiguration, CoreConfigurationHolder> implements Resettable {
    public final ContentRecipeKey key = new ContentRecipeKey("Core", 1);
    public final String name = "core";

    public CoreRecipe(CoreConfigurationHolder coreConfigurationHolder) {
        super(coreConfigurationHolder, new CoreConfigurationDecoder(SerializedData.Companion), CoreConfigurationWriter.INSTANCE);
        j_2.e(coreConfigurationHolder, "coreConfigurationHolder");
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final ContentRecipeKey getKey() {
        return this.key;
    }

    @Override
    public final void reset() {
        ((CoreConfigurationHolder) this.configurationHolder).state.setValue(null);
    }
}
