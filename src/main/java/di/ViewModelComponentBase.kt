package di

import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent

/**
 * Built by HiltViewModelFactory for each view model it creates; the factory takes the provider for
 * the requested class name from getHiltViewModelMap.
 */
abstract class ViewModelComponentBase : GeneratedComponent, ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint
