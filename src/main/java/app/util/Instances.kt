package app.util

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

/**
 * Ignores the receiver; the result comes from FirebaseApp.getInstance() alone.
 */
fun Firebase.getInstance(): FirebaseApp = FirebaseApp.getInstance()
