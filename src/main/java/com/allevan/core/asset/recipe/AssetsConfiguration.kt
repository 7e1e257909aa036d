package com.allevan.core.asset.recipe

import app.model.Configuration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The app's assets: those it keeps ([bundledAssetNames], which the image service calls [recipes]), the image
 * placeholder ([placeholderAssetName], also [placeholderImage]) and its fallback [defaultPlaceholderImage], the
 * video placeholder, and the asset server whose downloads are kept apart ([assetServerConfig]).
 */
@Serializable
data class AssetsConfiguration(
    @JvmField val bundledAssetNames: List<Asset> = emptyList(),
    @JvmField val placeholderAssetName: String,
    @JvmField val placeholderVideoAssetName: String,
    val defaultPlaceholderImage: String = placeholderAssetName,
    @JvmField val assetServerConfig: String = "default",
) : Configuration<AssetsConfiguration> {
    override fun serializer(): KSerializer<AssetsConfiguration> = AssetsConfiguration.serializer()

    val recipes: List<Asset> get() = bundledAssetNames
    val placeholderImage: String get() = placeholderAssetName
}
