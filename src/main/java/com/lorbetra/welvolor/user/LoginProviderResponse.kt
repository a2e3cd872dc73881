package com.lorbetra.welvolor.user

data class LoginProviderResponse(
    private val providers: List<String>
) {
    fun getAvailableLoginMethods(): List<LoginProvider> {
        // Keys that resolve to null are dropped; order is kept.
        return providers.mapNotNull { value -> resolveLoginProviderByKey(value) }
    }
}
