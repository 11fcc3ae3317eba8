// Stand-in for firebase-common-ktx's `Firebase` entry object (not served); the services hang off it
// as extension properties (remoteConfig, performance).
package com.google.firebase.ktx

object Firebase
