/*
 * Holds the injected user repository for the login screen; clearing the view model only checks
 * that this repository is non-null.
 */
package tech.gartaro.medinc.featauth.login

import androidx.lifecycle.ViewModel

import app.api.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Objects

import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    val authRepository: UserRepository
) : ViewModel() {

    override fun onCleared() {
        Objects.requireNonNull(authRepository)
    }
}
