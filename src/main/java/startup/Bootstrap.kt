package startup

import android.app.Application

/** Keeps the running Application for the code that runs before the container is made. */
object Bootstrap {
    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }
}
