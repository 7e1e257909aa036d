/*
 * Contract for a content recipe: a key and a name, how to find its config file under a directory,
 * and flows that load one directory or merge two.
 */
package app.config;

import app.recipe.LoadParameters;
import app.recipe.MergeParameters;

import com.allevan.core.content.recipe.ContentRecipeKey;

import java.io.File;

import kotlinx.coroutines.flow.Flow;

public interface ContentRecipe {
    File resolveConfigFile(File file);

    ContentRecipeKey getKey();

    String getName();

    Flow load(File file, LoadParameters loadParameters);

    Flow loadMerged(File file, File file2, MergeParameters mergeParameters);
}
