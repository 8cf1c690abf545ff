/*
 * Declares a Retrofit interface with two GET calls: one streams a font file by name and one
 * decodes the donate list. Default is ApiProxy, which forwards each call to the retrofitApi
 * instance.
 */
package com.pelvivia.nativetools.network

import com.pelvivia.nativetools.donate.DonateInfo
import httpclient.retrofitApi
import java.io.InputStream
import retrofit2.http.GET
import retrofit2.http.Path

interface Api {

    /**
     * fontName fills the path segment, and Retrofit URL-encodes it by default.
     */
    @GET("fonts/-/raw/master/{fontName}")
    suspend fun downloadFont(@Path("fontName") fontName: String): InputStream

    @GET("NativeTools/-/raw/develop/apis/donate_list.json")
    suspend fun getDonateList(): List<DonateInfo>

    companion object {
        val Default: Api = ApiProxy
    }

    object ApiProxy : Api {

        private val api: Api = retrofitApi

        override suspend fun downloadFont(fontName: String): InputStream {
            return api.downloadFont(fontName)
        }

        override suspend fun getDonateList(): List<DonateInfo> {
            return api.getDonateList()
        }

    }
}
