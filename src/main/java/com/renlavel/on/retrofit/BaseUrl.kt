package com.renlavel.on.retrofit

import com.renlavel.on.config.DomainInfo

object BaseUrl {

    /**
     * Each getter builds all domains on first use if its own init flag is unset. This getter
     * returns an empty string when the map has no "com.renlavel" entry.
     */
    fun getBaseUrl(): String {
        if (DomainInfo.isInitDomainMap.not()) {
            DomainInfo.buildAllDomains()
        }
        return DomainInfo.DOMAIN_MAP["com.renlavel"] ?: ""
    }

    fun getBffBaseUrl(): String {
        if (DomainInfo.isInitDomainBff.not()) {
            DomainInfo.buildAllDomains()
        }
        return DomainInfo.DOMAIN_BFF
    }

    fun getBfbBaseUrl(): String {
        if (DomainInfo.isInitDomainBfb.not()) {
            DomainInfo.buildAllDomains()
        }
        return DomainInfo.DOMAIN_BFB
    }

    fun getAdBaseUrl(): String {
        if (DomainInfo.isInitDomainAd.not()) {
            DomainInfo.buildAllDomains()
        }
        return DomainInfo.DOMAIN_AD
    }

    fun getSsoBaseUrl(): String {
        if (DomainInfo.isInitDomainSso.not()) {
            DomainInfo.buildAllDomains()
        }
        return DomainInfo.DOMAIN_SSO
    }

    const val URL_AWS_BUCKET = "https://upload-bucket.example"
}
