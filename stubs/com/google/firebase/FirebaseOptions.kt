// Stand-in for com.google.firebase:firebase-common (Google Maven only): FirebaseOptions, the settings an app is initialised with.
package com.google.firebase

/**
 * The identifiers of a Firebase project. [Builder.build] fails, as Firebase does, when the API key
 * or the application id is missing or empty.
 */
class FirebaseOptions private constructor(
    val apiKey: String,
    val applicationId: String,
    val projectId: String?,
    val databaseUrl: String?
) {
    class Builder {
        private var apiKey: String? = null
        private var applicationId: String? = null
        private var projectId: String? = null
        private var databaseUrl: String? = null

        fun setApiKey(apiKey: String): Builder = apply { this.apiKey = apiKey }

        fun setApplicationId(applicationId: String): Builder = apply { this.applicationId = applicationId }

        fun setProjectId(projectId: String?): Builder = apply { this.projectId = projectId }

        fun setDatabaseUrl(databaseUrl: String?): Builder = apply { this.databaseUrl = databaseUrl }

        fun build(): FirebaseOptions {
            val key = apiKey
            val appId = applicationId
            require(!key.isNullOrEmpty()) { "ApiKey must be set." }
            require(!appId.isNullOrEmpty()) { "ApplicationId must be set." }
            return FirebaseOptions(key, appId, projectId, databaseUrl)
        }
    }
}
