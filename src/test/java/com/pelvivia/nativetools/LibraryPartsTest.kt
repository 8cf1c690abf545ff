/*
 * Exercises library classes directly under Robolectric: building the sign-in client through Auth's
 * builder, an unsupported builder that throws, two protobuf views that parse key messages' bytes,
 * and a radio button's theme-based tint.
 */
package com.pelvivia.nativetools

import android.os.Looper
import android.view.ContextThemeWrapper
import app.auth.*
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.internal.ClientSettings
import com.google.android.gms.signin.internal.SignInClientImpl
import com.google.android.material.color.MaterialColors
import com.google.crypto.tink.proto.*
import com.google.crypto.tink.shaded.protobuf.*
import crypto.keys.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import ui.material.MaterialRadioButton

@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun clientBuilderBuildsTheSignInClientAndTheUnsupportedOneThrows() {
        val callbacks = object : GoogleApiClient.ConnectionCallbacks {
            override fun onConnected(hint: android.os.Bundle?) {}
            override fun onConnectionSuspended(cause: Int) {}
        }
        val listener = GoogleApiClient.OnConnectionFailedListener {}
        val settings = ClientSettings.createDefault(context)
        // NoOptions.INSTANCE stands for a client that takes no options.
        val client = Auth.CLIENT_BUILDER.buildClient(context, Looper.getMainLooper(), settings, NoOptions.INSTANCE, callbacks, listener)
        assertTrue(client is SignInClientImpl)
        assertTrue(client.requiresSignIn())
        val thrown = runCatching {
            UnsupportedClientBuilder().buildClient(context, Looper.getMainLooper(), settings, Any(), callbacks, listener)
        }.exceptionOrNull()
        // The unsupported builder fails with NoSuchMethodError rather than returning a client.
        assertTrue(thrown is NoSuchMethodError)
    }

    @Test
    fun keyProtosReadTinksOwnBytes() {
        val params = AesCmacParams.newBuilder().setTagSize(16).build()
        val format = AesCmacKeyFormat.newBuilder().setKeySize(32).setParams(params).build()
        // Protobuf parses by field number, so the format's key size and params read back unchanged
        // through KeySizeProto.
        val size = KeySizeProto.parseFrom(format.toByteString(), ExtensionRegistryLite.getEmptyRegistry())
        assertEquals(32, size.keySize)
        assertEquals(params, size.params)
        // clearKeySize changes the parsed message in place, back to the proto default of 0.
        KeySizeProto.clearKeySize(size)
        assertEquals(0, size.keySize)

        // A 32-byte value, matching the key size used above.
        val value = ByteString.copyFrom(ByteArray(32) { it.toByte() })
        val key = AesCmacKey.newBuilder().setVersion(3).setKeyValue(value).setParams(params).build()
        val parsed = KeyValueProto.parseFrom(key.toByteString(), ExtensionRegistryLite.getEmptyRegistry())
        // Version, key bytes and params all survive the reparse through KeyValueProto.
        assertEquals(listOf(3, value, params), listOf(parsed.version, parsed.keyValue, parsed.params))
        // An empty builder must equal the shared default instance.
        assertEquals(KeyValueProto.getDefaultInstance(), KeyValueProto.newBuilder().build())
        assertEquals(0, KeySizeProto.newBuilder().build().keySize)
    }

    @Test
    fun radioButtonTintsWithTheMaterialThemeColors() {
        // The Material theme supplies the colors the button's tint is taken from.
        val themed = ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light)
        val button = MaterialRadioButton(themed, null)
        button.setUseMaterialThemeColors(true)
        val checked = intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked)
        val activated = MaterialColors.getColor(button, R.attr.colorControlActivated)
        // With theme colors on, the enabled and checked state takes colorControlActivated.
        assertEquals(activated, button.buttonTintList!!.getColorForState(checked, 0))
        button.setUseMaterialThemeColors(false)
        // Turning theme colors off clears the tint list to null.
        assertNull(button.buttonTintList)
    }
}
