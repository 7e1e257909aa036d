package com.allevan.pelvevik.recipe

import android.content.Context
import app.config.CustomConfigSource
import app.config.CustomConfigSource.CustomConfigs
import java.io.File

/** The tracking recipe from the app's bundled assets: assets/pelvevik/customConfig.json is applied. */
class RecipeOverride(private val context: Context, holder: PelveVikConfigurationHolder) :
    Recipe(holder), CustomConfigSource {
    override fun getAssetDirectory() = name

    override suspend fun refresh(file: File) {
        applyConfig(CustomConfigs.readCustomConfig(this, context))
    }
}
