/*
 * The application: starts Koin with the app module before any screen asks for a view model.
 */
package com.ri.rechargeportal

import android.app.Application
import com.ri.rechargeportal.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class RechargePortalApp : Application() {
    override fun onCreate() {
        super.onCreate()
        stopKoin()
        startKoin {
            androidContext(this@RechargePortalApp)
            modules(appModule)
        }
    }
}
