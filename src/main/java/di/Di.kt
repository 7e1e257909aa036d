package di

import resolution.DependencyResolver

/** The container of the running program, set by the Application before its modules load. */
lateinit var appContainer: AppContainer

fun resolver(): DependencyResolver = appContainer

fun unwrap(resolved: Any?): Any? = resolved
