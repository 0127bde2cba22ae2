/*
 * Drives the auth use cases through AuthRepoImpl and AuthServiceImpl against the FirebaseAuth and
 * FirebaseFirestore instances from getInstance, and checks FirebaseAuth.currentUser after each
 * step. One test walks through sign-up, email verification, onboarding, sign-out and sign-in; the
 * others check failing sign-in and sign-up, and account deletion. The last test checks Firestore
 * merge writes directly. Each test signs up its own email address.
 */
package com.solrara.gm.domain

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.solrara.gm.data.network.common.NetworkResponse
import com.solrara.gm.data.network.service.auth.AuthServiceImpl
import com.solrara.gm.data.repo.auth.AuthRepoImpl
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.domain.usecase.auth.ConfirmSignUpUseCaseImpl
import com.solrara.gm.domain.usecase.auth.DeleteUserUseCaseImpl
import com.solrara.gm.domain.usecase.auth.FetchUserAttributesUseCaseImpl
import com.solrara.gm.domain.usecase.auth.GetCurrentUserUseCaseImpl
import com.solrara.gm.domain.usecase.auth.IsOnboardingCompletedUseCaseImpl
import com.solrara.gm.domain.usecase.auth.SignInUseCaseImpl
import com.solrara.gm.domain.usecase.auth.SignOutUseCaseImpl
import com.solrara.gm.domain.usecase.auth.SignUpUseCaseImpl
import com.solrara.gm.domain.usecase.auth.UpdateUserAttributesUseCaseImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthUseCasesTest {
    private val repo = AuthRepoImpl(AuthServiceImpl())
    private val auth = FirebaseAuth.getInstance()
    /**
     * Composed from the current-user and attribute-fetch use cases and reused before and after the
     * name is set.
     */
    private val onboarded = IsOnboardingCompletedUseCaseImpl(GetCurrentUserUseCaseImpl(repo), FetchUserAttributesUseCaseImpl(repo))

    @Test
    fun signUpVerifyReloadSignInAndOnboard() = runBlocking {
        assertEquals(Result.Success(Unit), SignUpUseCaseImpl(repo)("ann@example.com", "secret1").first())
        assertEquals(Result.Success(Unit), ConfirmSignUpUseCaseImpl(repo)().first())
        // The local user object still reports unverified after confirmation; only reload fetches
        // the verified state.
        assertFalse(auth.currentUser!!.isEmailVerified)
        auth.currentUser!!.reload().await()
        assertTrue(auth.currentUser!!.isEmailVerified)
        // Verified but with no name yet, onboarding reports false; after the name is set below it
        // reports true.
        assertEquals(Result.Success(false), onboarded().first())

        // The "name" attribute ends up as the user's displayName.
        assertEquals(Result.Success(Unit), UpdateUserAttributesUseCaseImpl(repo)(mapOf("name" to "Ann")).first())
        assertEquals("Ann", auth.currentUser!!.displayName)
        assertEquals(Result.Success(true), onboarded().first())

        // Sign-out clears currentUser; signing in again with the same password restores the user
        // with that email.
        assertEquals(Result.Success(Unit), SignOutUseCaseImpl(repo)().first())
        assertNull(auth.currentUser)
        assertEquals(Result.Success(Unit), SignInUseCaseImpl(repo)("ann@example.com", "secret1").first())
        assertEquals("ann@example.com", auth.currentUser!!.email)
    }

    @Test
    fun wrongPasswordUnknownAccountAndTakenEmailFail() = runBlocking {
        // The result is ignored; this only creates the account used by the checks below.
        SignUpUseCaseImpl(repo)("bob@example.com", "secret1").first()
        val wrong = SignInUseCaseImpl(repo)("bob@example.com", "nope123").first()
        // A wrong password comes back as NetworkResponse.Error.Unknown, not as an Api error with a
        // code.
        assertTrue((wrong as Result.Error).error is NetworkResponse.Error.Unknown)
        assertTrue(SignInUseCaseImpl(repo)("nobody@example.com", "secret1").first() is Result.Error)
        // Signing up again with an email that is already registered fails.
        assertTrue(SignUpUseCaseImpl(repo)("bob@example.com", "other12").first() is Result.Error)
    }

    @Test
    fun deletedAccountIsSignedOutAndGone() = runBlocking {
        SignUpUseCaseImpl(repo)("cid@example.com", "secret1").first()
        // Deleting signs the user out and removes the account, so the current-user lookup errors
        // and signing in with the old credentials fails.
        assertEquals(Result.Success(Unit), DeleteUserUseCaseImpl(repo)().first())
        assertNull(auth.currentUser)
        assertTrue(GetCurrentUserUseCaseImpl(repo)().first() is Result.Error)
        assertTrue(SignInUseCaseImpl(repo)("cid@example.com", "secret1").first() is Result.Error)
    }

    @Test
    fun firestoreMergeKeepsTheFieldsItWasNotGiven() = runBlocking {
        val doc = FirebaseFirestore.getInstance().collection("users").document("merge-test")
        // The first merge write creates the document with all fields, including the nested address
        // map.
        doc.set(mapOf("firstname" to "Ann", "lastname" to "Lee", "address" to mapOf("city" to "Oslo", "zip" to "0150")), SetOptions.merge()).await()
        // Merge also works inside nested maps: address goes from city Oslo, zip 0150 to city Oslo,
        // zip 0151, and firstname is kept.
        doc.set(mapOf("lastname" to "Berg", "address" to mapOf("zip" to "0151")), SetOptions.merge()).await()
        val snapshot = doc.get().await()
        assertEquals("Ann", snapshot.getString("firstname"))
        assertEquals("Berg", snapshot.getString("lastname"))
        assertEquals(mapOf("city" to "Oslo", "zip" to "0151"), snapshot.data!!["address"])
        // A missing document reads back with exists() false rather than as an error.
        assertFalse(FirebaseFirestore.getInstance().collection("users").document("none").get().await().exists())
    }
}
