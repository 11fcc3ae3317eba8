/*
 * Obtains an auth token for the chat service in one of two ways. request() builds a JSON body from
 * the project ID, user key, optional API key and optional secure JSON. Without an AuthEncryption,
 * it posts that body to /api/auth and sends the API key as a header. With one, it first fetches a
 * public key from /api/auth/cryptkey, has the encryption encrypt the body, and then posts the
 * cipher together with the key's token. Every step runs in asynchronous callbacks, and the outcome
 * reaches the token or error listener, so listeners and setters must be applied before request().
 */
package com.norredor.chatbot.auth;

import com.norredor.chatbot.ChatLog;
import com.norredor.chatbot.ChatRequest;
import com.norredor.chatbot.ChatUtility;
import com.norredor.chatbot.error.ChatError;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatAuth {
    private ChatLog mLog = new ChatLog("ChatAuth");
    private AuthEncryption mEncryption;
    private JSONObject mRequestBody;
    private String mApiKey;
    private String mDomain = "https://v2.coginsight.net/service";
    private String mProjectId;
    private String mSecure;
    private String mUserKey;
    private OnAuthTokenListener mOnAuthTokenListener;
    private OnAuthErrorListener mOnAuthErrorListener;

    /**
     * A null authEncryption selects the unencrypted path, both in request() and in
     * requestAuthToken.
     */
    public ChatAuth(String domain, String projectId, String userKey, AuthEncryption authEncryption) {
        mDomain = domain;
        mProjectId = projectId;
        mUserKey = userKey;
        mEncryption = authEncryption;
    }

    /**
     * Both listeners are optional; with none set, an error or token is dropped without any other
     * signal.
     */
    private void notifyAuthError(ChatError error) {
        if (mOnAuthErrorListener != null) {
            mOnAuthErrorListener.onAuthError(error);
        }
    }

    private void notifyAuthToken(String token) {
        if (mOnAuthTokenListener != null) {
            mOnAuthTokenListener.onAuthToken(token);
        }
    }

    /**
     * Both paths end here: the plain body, or the encrypted envelope built in requestEncryption.
     */
    private void requestAuthToken(JSONObject body) {
        ChatRequest.Params requestParams = ChatRequest.Params.build()
                .setUrl(mDomain + "/api/auth")
                .setMethod("POST")
                .setBody(body);
        // In plain mode the API key goes only in this header; in encrypted mode request() puts it
        // inside the body, which is then encrypted.
        if (mEncryption == null && mApiKey != null && mApiKey.length() > 0) {
            requestParams.addHeader("coginsight-api-key", mApiKey);
        }
        ChatRequest request = new ChatRequest(requestParams,
                new ChatRequest.OnSuccessListener() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // optString yields an empty string when "result" is missing, so a missing
                        // token is reported as EMPTY_TOKEN.
                        String token = data.optString("result");
                        if (ChatUtility.isEmpty(token)) {
                            notifyAuthError(ChatError.Authentication.Token.EMPTY_TOKEN);
                        } else {
                            notifyAuthToken(token);
                        }
                    }}, new ChatRequest.OnErrorListener() {
            @Override
            public void onError(int code, String message) {
                notifyAuthError(new ChatError("auth/token", code, message));
            }
        });
        request.execute();
    }

    /**
     * The whole request body, serialised as a string, is encrypted with the server-issued key, and
     * the outcome arrives through the listener.
     */
    private void requestEncryption(final PublicKey publicKey) {
        if (mEncryption != null) {
            mEncryption.encrypt(mRequestBody.toString(), publicKey.key, new OnAuthEncryptListener() {
                @Override
                public void onEncrypt(AuthCipher cipher) {
                    JSONObject body = new JSONObject();
                    try {
                        JSONArray crypted = new JSONArray();
                        // The envelope is {"crypted":[cipher JSON],"token":public key token}.
                        crypted.put(cipher.toJSON());
                        body.put("crypted", crypted);
                        body.put("token", publicKey.token);
                    }catch (Exception e) {
                        notifyAuthError(ChatError.Authentication.RequestBody.createJsonExceptionError(e.getMessage()));
                    }
                    requestAuthToken(body);

                }

                @Override
                public void onEncryptError(int code, String message) {
                    notifyAuthError(ChatError.Authentication.PublicKey.createEncryptError(message));

                }
            });
        } else {
            notifyAuthError(new ChatError("auth", 450, "invalid-encryption-method"));
        }
    }

    private void requestPublicKey() {
        // Only a URL is set here; the request sends no body and no API key header.
        ChatRequest request = new ChatRequest(
                ChatRequest.Params.build()
                        .setUrl(mDomain + "/api/auth/cryptkey"), new ChatRequest.OnSuccessListener() {
            @Override
            public void onSuccess(JSONObject data) {
                JSONObject publicKeyObject = data.optJSONObject("result");
                PublicKey publicKey = new PublicKey();
                publicKey.key = publicKeyObject.optString("key");
                publicKey.token = publicKeyObject.optString("token");
                // Both the key and the token must be non-empty; otherwise the flow stops with
                // INVALID_PUBLIC_KEY.
                if (publicKey.checkValidation()) {
                    requestEncryption(publicKey);
                } else {
                    notifyAuthError(ChatError.Authentication.PublicKey.INVALID_PUBLIC_KEY);
                }
            }}, new ChatRequest.OnErrorListener() {
            @Override
            public void onError(int code, String message) {
                notifyAuthError(new ChatError("auth/public-key", code, message));
            }
        });
        request.execute();
    }

    /**
     * The body is rebuilt on each call, so setter changes made between calls take effect on the
     * next call.
     */
    public void request() {
        mRequestBody = new JSONObject();
        mLog.debug("User Key", mUserKey);
        mLog.debug("Project ID", mProjectId);
        // The API key is a secret; only its presence is logged
        mLog.debug("API Key", ChatUtility.isEmpty(mApiKey) ? "(empty)" : "****");
        mLog.debug("Secure", mSecure);
        try {
            mRequestBody.put("projectId", mProjectId);
            mRequestBody.put("userKey", mUserKey);
            if (mEncryption != null) {
                mRequestBody.put("apiKey", mApiKey);
            }
            if (mSecure != null && mSecure.length() > 0) {
                // mSecure must hold a JSON object string, which is nested as an object. Anything
                // else throws, and the catch below reports it and sends nothing.
                mRequestBody.put("secure", new JSONObject(mSecure));
            }
        } catch (Exception e) {
            notifyAuthError(ChatError.Authentication.RequestBody.createJsonExceptionError(e.getMessage()));
            return;
        }

        if (mEncryption != null) {
            requestPublicKey();
        } else {
            requestAuthToken(mRequestBody);
        }
    }

    /**
     * Setters return this for chaining. They affect only later request() calls, because the body
     * is built inside request().
     */
    public ChatAuth setApiKey(String apiKey) {
        mApiKey = apiKey;
        return this;
    }

    public ChatAuth setOnAuthErrorListener(OnAuthErrorListener listener) {
        mOnAuthErrorListener = listener;
        return this;
    }

    public ChatAuth setOnAuthTokenListener(OnAuthTokenListener listener) {
        mOnAuthTokenListener = listener;
        return this;
    }

    public ChatAuth setSecure(String secure) {
        mSecure = secure;
        return this;
    }

    public interface OnAuthTokenListener {
        void onAuthToken(String token);
    }

    public interface OnAuthErrorListener {
        void onAuthError(ChatError error);
    }

    /**
     * Holds the key and token from the cryptkey response. The private constructor means only
     * ChatAuth creates instances.
     */
    public static class PublicKey {
        public String key;
        public String token;

        private PublicKey() {}

        public boolean checkValidation() {
            return !(key == null || key.length() == 0 || token == null || token.length() == 0);
        }
    }
}
