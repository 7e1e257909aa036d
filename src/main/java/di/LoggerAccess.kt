package di

import logging.Logger
import resolution.DependencyResolver

/** The program's logger, as the survey screen asks for it. */
fun DependencyResolver.logger(): Logger = getLogger()
