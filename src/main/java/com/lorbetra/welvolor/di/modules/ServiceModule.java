/*
 * Builds the networking stack for dependency injection: a date format, a Gson with tolerant date
 * parsing, OkHttp builders and clients, Retrofit instances, the service interfaces created from
 * them, and the repository graph on top. Data flows from provideSimpleDateFormat and
 * provideHttpClientBuilder into the named clients ('log-body', 'cache-no-log' and the
 * 'without-token' variants), then into the named Retrofit instances, and finally into the service
 * and repository providers. Named qualifiers choose which builder, client or Retrofit each
 * provider receives. The static helpers supply the retry interceptor and the request-body text
 * used in error logs.
 */
package com.lorbetra.welvolor.di.modules;

import android.content.Context;
import android.content.res.Resources;

import com.lorbetra.welvolor.abtesting.ExperimentsRepository;
import com.lorbetra.welvolor.core.DeviceData;
import com.lorbetra.welvolor.core.annotations.BaseUrl;
import com.lorbetra.welvolor.core.net.AppToken;
import com.lorbetra.welvolor.db.Database;
import com.lorbetra.welvolor.googlefit.GoogleFitManager;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.net.ServiceInterface;
import com.lorbetra.welvolor.playback.models.PlaybackCalendar;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.lorbetra.welvolor.workout.WorkoutRepository;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailRepository;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import timber.log.Timber;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okio.Buffer;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceModule {

    /**
     * DateDeserializer tries these patterns in this order and stops at the first one that parses;
     * the error message also lists all of them.
     */
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy/MM/dd", "MMM dd, yyyy HH:mm:ss",
            "MMM d, yyyy hh:mm:ss", "yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy"};

    /**
     * Makes at most three attempts at the same request. A failure on attempt 1 waits 1 s and a
     * failure on attempt 2 waits 2 s; the exception from attempt 3 goes to the caller. A failure
     * whose message is 'Canceled', in any letter case, is rethrown at once without waiting.
     */
    private static Response proceedWithRetry(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        Response response = null;
        int maxRetry = 3;

        for (int i = 1; i <= maxRetry + 1; i++) {
            try {
                response = chain.proceed(request);
                return response;
            }catch (Exception e){
                if("Canceled".equalsIgnoreCase(e.getMessage()))
                    throw e;
                if (i >= maxRetry)
                    throw e;
                try{
                    // The wait grows linearly with the attempt number. An interrupt ends the wait
                    // early, and the next attempt starts.
                    Thread.sleep(i * 1000L);
                }catch (InterruptedException e2){
                    //nada
                }
                Timber.d("provideHttpClient: retrying",new Object[0]);
            }
        }
        return null;
    }

    /**
     * Renders the request body as UTF-8 text for logging. The result is empty when there is no
     * body, and 'Error: ' plus the message when writing the body fails.
     */
    private static String requestBodyToString(Request request){
        try {
            Request copy = request.newBuilder().build();
            // The body is written into its own okio Buffer, which readUtf8 then drains into a
            // String.
            Buffer buffer = new Buffer();
            if (copy.body() != null) {
                assert copy.body() != null;
                copy.body().writeTo(buffer);
            }
            return buffer.readUtf8();
        } catch (IOException e){
            return "Error: " + e.getMessage();
        }
    }

    /**
     * Routes image loading through the "cache-no-log" client, which has the disk cache. Throws if
     * Picasso already has its singleton instance, so this provider can succeed only once per process.
     */
    public Picasso providePicasso(Context ctx, @Named("cache-no-log") final OkHttpClient httpClient) {
        Timber.d("providePicasso()",new Object[0]);
        Picasso.Builder builder = new Picasso.Builder(ctx);
        // The wrapped client is the one provideHttpClientCacheNoLog builds from the 'with-token'
        // builder, so image URLs under the base URL also get the header, logging and retry
        // interceptors.
        OkHttp3Downloader downloader = new OkHttp3Downloader(httpClient);
        // Throws "Downloader already set." if one is set.
        builder.downloader(downloader);

        Picasso instance = builder.build();
        // Throws "Singleton instance already exists." if one is set.
        Picasso.setSingletonInstance(instance);
        return instance;

    }

    @Named("retro-with-token")
    public Retrofit provideRetrofit(@Named("log-body") OkHttpClient okHttpClient, Gson gson, @BaseUrl String baseUrl) {

        // Observables from services built here are subscribed on the RxJava 2 io scheduler. Bodies
        // are converted with the module's Gson, so Date fields go through DateDeserializer and
        // DateSerializer.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Method-reference target for the retry interceptor that provideHttpClientBuilder adds.
     */
    public static Response retryIntercept(Interceptor.Chain chain) throws IOException {
        return proceedWithRetry(chain);
    }

    private static Response applyCacheControl(Interceptor.Chain chain) throws IOException {

        Request.Builder requestBuilder = chain.request().newBuilder()
                .addHeader("Cache-Control", "public, max-age=" + 0);

        Response response = chain.proceed(requestBuilder.build());

        return response.newBuilder()
                .header("Cache-Control", "public, max-age=" + 0)
                .build();

    }

    private OkHttpClient.Builder provideHttpClientBuilder(Cache cache, SimpleDateFormat simpleDateFormat, @BaseUrl String baseUrl,
                                                          TokenProvider tokenProvider, Context context) {

        // Application interceptors run in the order they are added. The header-and-logging
        // interceptor below is outermost and wraps the retry interceptor, so a retried call
        // resends the already decorated request with the same X-Timestamp. Only the final
        // response, after all retries, reaches the error logging.
        OkHttpClient.Builder oktHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {


                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();

                        String url = request.url().toString();
                        // Headers are added only when the full URL text starts with the base URL;
                        // other requests go out unchanged.
                        if (url.startsWith(baseUrl)) {
                            AppToken cachedToken = tokenProvider.getCachedToken();
                            // With no cached token, or a token object holding null, Authorization
                            // is sent as an empty string rather than left out. The token is read
                            // on every request, not when the builder is made.
                            String token = cachedToken == null || cachedToken.get() == null ? "" : cachedToken.get();
                            assert token != null;

                            // The shared SimpleDateFormat is cloned before formatting, because a
                            // formatter keeps mutable state and this interceptor can run on
                            // several threads at once.
                            builder.header("Authorization", token)
                                    .header("X-App-Version", "android-6.13.1.7137")
                                    .header("X-Platform", "android")
                                    .header("X-Timestamp", ((SimpleDateFormat) simpleDateFormat.clone()).format(new Date()))
                                    .header("Accept", "application/json").method(request.method(), request.body());
                        }

                        request = builder.build();

                        Response response = chain.proceed(request);

                        // For any status of 400 or above, the body is read fully into a string for
                        // logging. A response body can be read only once, so a new body with the
                        // same content type is built from that string, and the caller can still
                        // read it.
                        if(response.code() >= 400){

                            ResponseBody responseBody = response.body();
                            assert responseBody != null;
                            String responseStr = responseBody.string();
                            Object reqBodyStr = requestBodyToString(request);

                            Timber.d("[HTTP::Request - %s] %s" , request.url(), reqBodyStr);

                            Timber.d("[HTTP::Response] [%d] %s",  response.code(), responseStr);

                            return  response.newBuilder()
                                    .body(ResponseBody.create(responseBody.contentType(), responseStr))
                                    .build();

                        }
                        else
                            return response;
                    }
                })
                ;
        oktHttpClientBuilder.addInterceptor(ServiceModule::retryIntercept);
        return oktHttpClientBuilder;
    }

    public Cache provideCache(Context context) {
        // 50 * 1024 * 1024 is 52,428,800 bytes, stored under the app's cache directory.
        long cacheSize = 50 * 1024 * 1024;//50MB
        return new Cache(context.getCacheDir(), cacheSize);
    }

    public Gson provideGson(SimpleDateFormat simpleDateFormat) {

        // Both adapters target Date: DateDeserializer handles reading and DateSerializer handles
        // writing. setLenient lets reading accept JSON that strict parsing would reject.
        return new GsonBuilder().registerTypeAdapter(Date.class, new DateDeserializer())
                .registerTypeAdapter(Date.class, new DateSerializer(simpleDateFormat))
                .setLenient()
                .create();
    }

    @Named("log-body")
    public OkHttpClient provideHttpClient(@Named("with-token") OkHttpClient.Builder builder) {
        // The 'log-body' client is the with-token builder built as it is, with no cache attached;
        // provideRetrofit takes it.
        return builder.build();
    }

    @Named("simple-builder")
    public OkHttpClient.Builder provideHttpClientBuilderSimple(Context context) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At Level.NONE the logging interceptor passes calls through without logging. No timeouts
        // are set, so this builder keeps OkHttp's defaults.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(logging);
        return builder;
    }

    @Named("with-token")
    public OkHttpClient.Builder provideHttpClientBuilderWithToken(Cache cache, SimpleDateFormat simpleDateFormat, @BaseUrl String baseUrl, TokenProvider tokenProvider, Context context) {
        // Each call returns a new builder from provideHttpClientBuilder. Configuration added to
        // one builder, such as the cache in provideHttpClientCacheNoLog, stays with the builder
        // from that call.
        return provideHttpClientBuilder(cache, simpleDateFormat, baseUrl, tokenProvider, context);
    }

    @Named("without-token")
    public OkHttpClient.Builder provideHttpClientBuilderWithoutToken(Cache cache, SimpleDateFormat simpleDateFormat, @BaseUrl String baseUrl, TokenProvider tokenProvider, Context context) {
        // Gets the same arguments and goes through the same builder method as the 'with-token'
        // provider.
        return provideHttpClientBuilder(cache, simpleDateFormat, baseUrl, tokenProvider, context);
    }

    @Named("cache-no-log")
    public OkHttpClient provideHttpClientCacheNoLog(@Named("with-token") OkHttpClient.Builder builder, Cache cache) {
        // cache() changes and returns the injected builder. With the disk cache from provideCache
        // attached, responses that HTTP caching rules allow are stored and reused.
        OkHttpClient.Builder okHttpBuilder = builder.cache(cache);

        return okHttpBuilder.build();
    }

    @Named("log-body-without-token")
    public OkHttpClient provideHttpClientWithoutToken(@Named("without-token") OkHttpClient.Builder builder) {
        // Only builds the client; the qualifier on the parameter decides which builder arrives.
        return provideHttpClient(builder);
    }

    public ServiceInterface.PlaybacksService providePlaybacksService(@Named("retro-with-token") Retrofit retrofit) {
        return retrofit.create(ServiceInterface.PlaybacksService.class);
    }

    @Named("retro-without-token")
    public Retrofit provideRetrofitWithoutToken(@Named("log-body-without-token") OkHttpClient okHttpClient, Gson gson, @BaseUrl String baseUrl) {
        return provideRetrofit(okHttpClient, gson, baseUrl);
    }

    public SimpleDateFormat provideSimpleDateFormat() {
        // Pattern with milliseconds and a numeric zone offset such as +0100, using the device
        // locale. The header interceptor and DateSerializer each clone the instance they receive
        // before formatting.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
    }

    public ServiceInterface.UserService provideUserService(@Named("retro-with-token") Retrofit retrofit) {
        return retrofit.create(ServiceInterface.UserService.class);
    }

    public ServiceInterface.WorkoutsService provideWorkoutsService(@Named("retro-with-token") Retrofit retrofit) {
        return retrofit.create(ServiceInterface.WorkoutsService.class);
    }

    public ServiceInterface.GeneralService providesGeneralService(@Named("retro-with-token") Retrofit retrofit) {
        return retrofit.create(ServiceInterface.GeneralService.class);
    }

    /**
     * ProgramsService answers in RxJava 1 Observables, so its Retrofit also gets the RxJava 1 call adapter.
     */
    public ServiceInterface.ProgramsService providesProgramsService(@Named("retro-with-token") Retrofit retrofit) {
        // newBuilder copies the Retrofit configuration, so the shared 'retro-with-token' instance
        // keeps only its RxJava 2 adapter. The RxJava 1 factory is added after it. The RxJava 2
        // factory declines RxJava 1 return types, so those calls fall through to the new factory.
        return retrofit.newBuilder().addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
                .create(ServiceInterface.ProgramsService.class);
    }

    public SuperRepository providesSuperRepository(ServiceInterface.GeneralService generalService,
                                                   WorkoutRepository workoutRepository,
                                                   UserRepository userRepository,
                                                   ExperimentsRepository experimentsRepository,
                                                   PlaybackCalendar playbackCalendar,
                                                   Database db) {
        // The repositories refer to each other. SuperRepository is built first so it can be handed
        // back to WorkoutRepository and UserRepository, and all three receive the same Database.
        SuperRepository superRepository;
        superRepository = new SuperRepository(generalService);
        superRepository.setWorkoutRepository(workoutRepository);
        superRepository.setUserRepository(userRepository);
        superRepository.setExperimentsRepository(experimentsRepository);
        superRepository.setPlaybackCalendar(playbackCalendar);
        superRepository.setDatabase(db);

        workoutRepository.setSuperRepository(superRepository);
        workoutRepository.setDatabase(db);

        userRepository.setSuperRepository(superRepository);
        userRepository.setDatabase(db);
        return superRepository;
    }

    @Singleton
    public UserRepository providesUserRepository(ServiceInterface.UserService userService,
                                          DeviceData deviceData,
                                          UserManager userManager,
                                          KeyValueStorage keyValueStorage,
                                          Gson gson) {
        return new UserRepository(userService, deviceData, userManager, keyValueStorage, gson);
    }

    public WorkoutRepository providesWorkoutRepository(ServiceInterface.WorkoutsService workoutsService,
                                                 WorkoutDetailRepository workoutDetailRepository,
                                                 GoogleFitManager googleFitManager) {
        return new WorkoutRepository(workoutsService, workoutDetailRepository, googleFitManager);
    }

    public Resources resources(Context context) {
        return context.getResources();
    }

    public static class DateDeserializer implements JsonDeserializer<Date>
    {
        /**
         * Private constructor, so only ServiceModule, which registers the deserializer in
         * provideGson, can create instances.
         */
        private DateDeserializer() {}

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
        {
            // Try different date formats
            for (String format : DATE_FORMATS)
            {
                try
                {
                    // A new parser is made for each attempt, so concurrent reads share no
                    // formatter state. Locale.US reads month names such as 'Jan' the same way on
                    // any device, and setLenient(false) rejects out-of-range fields instead of
                    // rolling them over.
                    SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
                    parser.setLenient(false);
                    // parse(String) reads from the start and ignores trailing text, so a pattern
                    // can succeed on just a prefix of the value.
                    return parser.parse(json.getAsString());
                }
                catch (ParseException e) {}
            }

            // Fall back to the leading yyyy-MM-dd part
            try
            {
                String dateString = json.getAsString();
                // A value shorter than ten characters throws IndexOutOfBoundsException here, which
                // is caught and leads to the JsonParseException below. This fallback parser keeps
                // the default lenient mode, so out-of-range months or days roll over instead of
                // failing.
                dateString = dateString.substring(0, 10);
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateString);
            }
            catch (ParseException | IndexOutOfBoundsException e) {}

            throw new JsonParseException("Unparseable date: \"" + json.getAsString()
                    + "\". Supported formats: " + Arrays.toString(DATE_FORMATS));
        }
    }

    /**
     * Formats with a copy of the injected SimpleDateFormat. With the format from provideSimpleDateFormat, output
     * matches DATE_FORMATS[0], so dates written here parse on the first pattern when read back.
     */
    public static class DateSerializer implements JsonSerializer<Date>
    {
        private final SimpleDateFormat sdf;

        public DateSerializer(SimpleDateFormat dateFormat)
        {
            sdf = dateFormat;
        }

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context)
        {
            return new JsonPrimitive(((SimpleDateFormat) sdf.clone()).format(src));
        }
    }
}
