/*
 * Creates a users document keyed by uid the first time a user signs in and greets returning users
 * instead. It reads the document first: if the document exists, it only shows a welcome toast;
 * otherwise it builds the profile map and writes it with merge. Both Firestore calls are awaited,
 * and a failure in either is caught, logged and shown as a long toast, so the function never
 * throws.
 */
package com.solrara.gm

import android.util.Log
import android.widget.Toast
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await

internal suspend fun writeUserToFirestore(
    uid: String,
    displayName: String,
    email: String,
    activity: MainActivity
) {
    try {
        val firestore = FirebaseFirestore.getInstance()
        val userDocRef = firestore.collection("users").document(uid)

        val existingUser = userDocRef.get().await()

        if (existingUser.exists()) {
            Log.d("MainActivity", "User already exists in Firestore")
            activity.runOnUiThread {
                Toast.makeText(
                    activity,
                    "Welcome back!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Log.d("MainActivity", "User doesn't exist in Firestore, creating new user document")

            // One timestamp is used for both createdAt and updatedAt, so the two match exactly on
            // creation.
            val now = Timestamp.now()
            // Splits on single spaces: "Ada King Lovelace" gives firstname "Ada" and lastname
            // "King Lovelace". A one-word or empty name gives an empty lastname, and a double
            // space leaves a leading space in lastname.
            val nameParts = displayName.split(" ")
            val firstName = nameParts.firstOrNull() ?: ""
            val lastName = nameParts.drop(1).joinToString(" ")

            val userData = mutableMapOf(
                "uid" to uid,
                "email" to email,
                "emailVerified" to true,
                "firstname" to firstName,
                "lastname" to lastName,
                "group" to "client",
                "createdAt" to now,
                "updatedAt" to now
            )

            // Merge overwrites only these fields, so a document created between the get and this
            // set keeps its other fields.
            userDocRef.set(userData, SetOptions.merge()).await()
            Log.d("MainActivity", "User successfully created in Firestore")

            activity.runOnUiThread {
                Toast.makeText(
                    activity,
                    "Facebook registration successful!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    } catch (firestoreError: Exception) {
        Log.e("MainActivity", "Error writing user to Firestore", firestoreError)
        activity.runOnUiThread {
            Toast.makeText(
                activity,
                "Registration completed, but there was an issue saving user data: ${firestoreError.message}",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
