package app.config;

import app.recipe.LoadParameters;
import app.recipe.MergeParameters;

import com.allevan.core.content.recipe.ContentRecipeKey;

import java.io.File;

import kotlinx.coroutines.flow.o0_2;

/**
 * A named, keyed content recipe that can load one file or merge two.
 */
public interface ContentRecipe {
    File resolveConfigFile(File file);

    ContentRecipeKey getKey();

    String getName();

    o0_2 load(File file, LoadParameters loadParameters);

    o0_2 loadMerged(File file, File file2, MergeParameters mergeParameters);
}
