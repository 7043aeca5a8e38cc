/*
 * Adds the config load to SplashViewModel, turning one repository call into at most one update of
 * either of its two LiveData.
 */
package com.star.cosmo.splash.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Loads the third-party config from the server: on success it goes to [SplashViewModel.thirdPartyConfig],
 * otherwise the server's text (or the failure's) goes to [SplashViewModel.message].
 */
fun SplashViewModel.loadThirdPartyConfig() {
    viewModelScope.launch {
        try {
            val response = repository.thirdPartyConfig()
            val config = response.data
            // A 200 answer with null data counts as a failure, so thirdPartyConfig is never given
            // null here.
            if (response.code == 200 && config != null) {
                thirdPartyConfig.value = config
            } else {
                message.value = response.msg
            }
        } catch (e: CancellationException) {
            // Rethrown so a cancelled scope ends the coroutine instead of posting a message.
            throw e
        } catch (e: Exception) {
            message.value = e.message ?: e.toString()
        }
    }
}
