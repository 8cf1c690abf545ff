/*
 * Builds the Retrofit Api client lazily on BASE_URL, trying a converter that turns bodies into
 * in-memory InputStreams before falling back to Gson for every other type.
 */
package httpclient

import com.pelvivia.nativetools.network.Api
import java.io.InputStream
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The remote host; the system property `nativetools.api` points it elsewhere. */
val BASE_URL: String = System.getProperty("nativetools.api", "http://localhost:8765/")

private object StreamConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
        if (type == InputStream::class.java) Converter<ResponseBody, InputStream> { it.byteStream().readBytes().inputStream() } else null
}

val retrofitApi: Api by lazy {
    // Retrofit asks converter factories in the order they were added, so the stream converter must
    // come before Gson.
    Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(StreamConverterFactory)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(Api::class.java)
}
