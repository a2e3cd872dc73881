package com.lorbetra.welvolor.ui.onboarding.login.enteremail.domain

/**
 * Suggests completions of a typed email address from common mail domains: the typed text is the
 * input, the rest of the address is what the suggestion adds.
 */
class EmailRepository {

    private val domains = listOf("gmail.com", "yahoo.com", "hotmail.com", "outlook.com", "icloud.com")

    fun searchEmails(query: String): List<AutoCompleteEmailEntity> {
        val at = query.indexOf('@')
        if (query.isBlank() || at == 0) return emptyList()
        if (at < 0) return domains.map { AutoCompleteEmailEntity(query, "@$it") }
        val typedDomain = query.substring(at + 1)
        return domains
            .filter { it.startsWith(typedDomain, ignoreCase = true) && it.length > typedDomain.length }
            .map { AutoCompleteEmailEntity(query, it.substring(typedDomain.length)) }
    }
}
