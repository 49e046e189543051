// Stand-in for dev.gitlive:firebase-common's EncodeDecodeSettingsBuilder: the receiver of the encode/decode settings lambdas (no settings are read here).
package dev.gitlive.firebase

interface EncodeDecodeSettingsBuilder
