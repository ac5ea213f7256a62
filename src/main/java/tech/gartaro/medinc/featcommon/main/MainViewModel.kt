/*
 * Exposes an injected MultiApiRepository as a public property and holds no other state.
 */
package tech.gartaro.medinc.featcommon.main

import androidx.lifecycle.ViewModel

import app.api.MultiApiRepository

import javax.inject.Inject

class MainViewModel @Inject constructor (
    val commonRepository: MultiApiRepository
) : ViewModel()
