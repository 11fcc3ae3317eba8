package com.beltevik.sdk.common.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.io.IOException;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import proguard.KeepLib;

/**
 * A collection of common REST methods which are essential for SDK components.
 *
 * @param <T> type of response object.
 * @param <C> type of callback/pending request object.
 * @param <O> output stream type.
 */
@KeepLib
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface NetworkStack<T extends Response, O extends NetworkStack.DataSink, C extends Request> {

    /**
     * Creates the HTTP stack.
     *
     */
    NetworkStack<T, O, C> create();

    /**
     * Called after the HTTP stack is created.
     *
     */
    NetworkStack<T, O, C> postCreate();

    /**
     * Executes REST GET request.
     *
     * @param url request URL.
     * @param headers custom headers.
     * @param callback callback to handle response in separate thread.
     * @return a request instance, can be used for cancellation.
     */
    @Nullable
    C doGetRequest(@NonNull String url, @Nullable Map<String, String> headers, @NotNull Callback<T> callback);

    /**
     * Executes REST GET request and wait for response from remote server.
     *
     * @param url request URL.
     * @param headers custom headers.
     * @return response provided by remote server.
     * @throws IOException thrown in case of io exception or internal issue with HTTP stack.
     */
    T doGetRequest(@NonNull String url, @Nullable Map<String, String> headers) throws IOException;

    /**
     * Executes REST POST request with query.
     *
     * @param url request URL.
     * @param headers custom headers.
     * @param query query string which must be sent in a request body.
     * @param contentType content type for query.
     * @param callback callback to handle response in separate thread.
     * @return a request instance, can be used for cancellation.
     */
    @Nullable
    C doPostRequest(@NonNull String url, @Nullable Map<String, String> headers, @NonNull String query,
            @Nullable String contentType, @NotNull Callback<T> callback);

    /**
     * Executes REST POST request with query.
     *
     * @param url request URL.
     * @param headers custom headers.
     * @param query query string which must be sent in a request body.
     * @param contentType content type for query.
     * @return response provided by remote server.
     * @throws IOException thrown in case of io exception or internal issue with HTTP stack.
     */
    T doPostRequest(@NonNull String url, @Nullable Map<String, String> headers, @NonNull String query,
            @Nullable String contentType) throws IOException;

    /**
     * Executes REST POST request with query.
     *
     * @param url request URL.
     * @param headers custom headers.
     * @param fields key/value pairs which must be sent in a request body.
     * @param callback callback to handle response in separate thread.
     * @return a request instance, can be used for cancellation.
     */
    @Nullable
    C doPostRequest(@NonNull String url, @Nullable Map<String, String> headers, @NonNull FormField[] fields,
            @NotNull Callback<T> callback);

    /**
     * Executes REST POST request with query.
     *
     * @param url request URL.
     * @param headers custom headers.
     * @param fields key/value pairs which must be sent in a request body.
     * @return response provided by remote server.
     * @throws IOException thrown in case of io exception or internal issue with HTTP stack.
     */
    T doPostRequest(@NonNull String url, @Nullable Map<String, String> headers, @NonNull FormField[] fields)
            throws IOException;

    /**
     * Executes REST POST request with the given fields.
     *
     * @param url request URL.
     * @param headers custom headers.
     * @param fields fields which must be sent in a request body.
     * @param callback callback to handle response in separate thread.
     * @return a request instance, can be used for cancellation.
     */
    @Nullable
    C doPostRequest(@NonNull String url, @Nullable Map<String, String> headers, @NonNull Map<String, String> fields,
            @NotNull Callback<T> callback);

    /**
     * Executes REST POST request with the given fields.
     *
     * @param url request URL.
     * @param headers custom headers.
     * @param fields fields which must be sent in a request body.
     * @return response provided by remote server.
     * @throws IOException thrown in case of io exception or internal issue with HTTP stack.
     */
    T doPostRequest(@NonNull String url, @Nullable Map<String, String> headers, @NonNull Map<String, String> fields)
            throws IOException;

    /**
     * Executes HTTP HEAD request.
     *
     * @param url request URL.
     * @param headers custom headers.
     * @param callback callback to handle response in separate thread.
     * @return a request instance, can be used for cancellation.
     */
    @Nullable
    C doHeadRequest(@NonNull String url, @Nullable Map<String, String> headers, @NotNull Callback<T> callback);


    /**
     * Executes REST Post request with multi-part body and wait response from remote server.
     *
     * @param url request URL.
     * @param headers custom headers.
     * @param fields multi-part body fields.
     * @return response provided by remote server.
     * @throws IOException thrown in case of io exception or internal issue with HTTP stack.
     */
    T doMultiPostRequest(
            @NonNull String url,
            @Nullable Map<String, String> headers,
            @NonNull FormPart[] fields
    ) throws IOException;

    /**
     * Executes REST Post request with multipart body.
     *
     * @param url request URL.
     * @param headers custom headers.
     * @param fields multi-part body fields.
     * @param callback creator's callback to handler remote server response.
     * @return a request instance, can be used for cancellation.
     */
    C doMultiPostRequest(@NonNull String url, @Nullable Map<String, String> headers, @NonNull FormPart[] fields,
            @NotNull Callback<T> callback);

    /**
     * Executes REST POST request with a byte array as a body.
     *
     * @param url request URL.
     * @param body byte array, body.
     * @return response provided by remote server.
     * @throws IOException thrown in case of io exception or internal issue with HTTP stack.
     */
    T doPostByteArrayBody(@NonNull String url, @NonNull byte[] body) throws IOException;

    /**
     * Executes REST POST request using a data stream.
     *
     * @param url request URL.
     * @param headers request headers.
     * @param streamListener listener, owner of data stream.
     * @param size size of the data stream.
     * @return response provided by remote server.
     * @throws IOException thrown in case of io exception or internal issue with HTTP stack.
     */
    T streamPostRequest(@NonNull String url, @Nullable Map<String, String> headers,
            @NonNull BodyWriter<O> streamListener, int bufSize, int writeSize, long size) throws IOException;

    /**
     * Executes REST PUT request using a data stream.
     *
     * @param url request URL.
     * @param headers request headers.
     * @param streamListener listener, owner of data stream.
     * @param size size of the data stream.
     * @return response provided by remote server.
     * @throws IOException thrown in case of io exception or internal issue with HTTP stack.
     */
    T streamPutRequest(@NonNull String url, @Nullable Map<String, String> headers, @NonNull BodyWriter<O> streamListener,
            int bufSize, int writeSize, long size) throws IOException;

    /**
     * Internal interface for data transmission control.
     */
    interface DataSink {
        /**
         * Writes length bytes of data, starting at offset, to the request body. An IOException
         * here fails the surrounding stream request.
         */
        void write(byte[] data, int offset, int length) throws IOException;

        /**
         * Ends the body stream. Nothing may be written after this call.
         */
        void close() throws IOException;
    }

    /**
     * Collects data into output stream.
     *
     * @param <O> data output type.
     */
    interface BodyWriter<O extends DataSink> {
        /**
         * The stack passes its own sink to this method. All body bytes for streamPostRequest and
         * streamPutRequest must be written through it before returning.
         */
        void writeBody(O outputStream) throws IOException;
    }
}
