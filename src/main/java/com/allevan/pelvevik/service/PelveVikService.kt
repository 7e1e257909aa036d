package com.allevan.pelvevik.service

/** The background tracking service: enable starts it once its configuration is there, disable stops it. */
interface PelveVikService {
    fun enable()

    fun disable()
}
