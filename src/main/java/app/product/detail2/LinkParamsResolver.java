/*
 * Turns a LinkAndParams into two request inputs. The first is a full URL built by prefixing the
 * main domain. The second is a one-entry POST parameter list whose "metaData" value is a JSON
 * string. The parameter names in LinkAndParams choose which fields of jsonPayload are copied into
 * that JSON.
 */
package app.product.detail2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renlavel.on.mover.sub.PostParam;
import com.renlavel.on.product.retrofit.model.LinkAndParams;

import mall.config.DomainConfig;

import java.util.ArrayList;
import java.util.List;

public final class LinkParamsResolver {
    /**
     * When null, every listed key gets a JSON null. When it is not a JSON object, getAsJsonObject
     * throws IllegalStateException.
     */
    public JsonElement jsonPayload;

    public LinkParamsResolver(JsonElement jsonPayload) {
        this.jsonPayload = jsonPayload;
    }

    public final String getLinkUrl(LinkAndParams linkAndParams) {
        // Returns null when linkAndParams or its url is null. Otherwise the domain is prepended
        // with no separator, so domain "D" and url "/x" give "D/x".
        String routePath = linkAndParams != null ? linkAndParams.getUrl() : null;
        if (routePath == null) {
            return null;
        }
        return DomainConfig.INSTANCE.getMainDomain() + linkAndParams.getUrl();
    }

    public final ArrayList getPostParams(LinkAndParams linkAndParams) {
        ArrayList list = new ArrayList();
        JsonObject nestedPayload = new JsonObject();
        if (linkAndParams != null) {
            List paramKeys = linkAndParams.getParams();
            if (paramKeys != null) {
                // Example: keys ["a","b"] with payload {"a":1} give {"product":{"a":1,"b":null}},
                // because a missing field yields null and Gson stores an added null as JsonNull. A
                // repeated key overwrites its earlier entry.
                for (String paramKey : (Iterable<String>) paramKeys) {
                    JsonElement element = null;
                    JsonElement payload = this.jsonPayload;
                    JsonObject payloadObject;
                    if (payload != null && (payloadObject = payload.getAsJsonObject()) != null) {
                        element = payloadObject.get(paramKey);
                    }
                    nestedPayload.add(paramKey, element);
                }
            }
        }
        StringBuilder payloadBuilder = new StringBuilder();
        payloadBuilder.append("{\"product\":");
        payloadBuilder.append(nestedPayload);
        payloadBuilder.append('}');
        list.add(new PostParam("metaData", payloadBuilder.toString()));
        // The list always holds the single metaData entry at this point. A list is therefore
        // returned even for null input, carrying {"product":{}}.
        return list.size() > 0 ? list : null;
    }

    /** The same link as getLinkUrl, under the name the delivery selector reads it by. */
    public final String getLinkUrlFromLinkAndParams(LinkAndParams linkAndParams) {
        return getLinkUrl(linkAndParams);
    }

    /** The same post parameters as getPostParams, under the name the delivery selector reads them by. */
    @SuppressWarnings("unchecked")
    public final ArrayList<PostParam> getPostParamsFromLinkAndParams(LinkAndParams linkAndParams) {
        // The cast holds because getPostParams only ever adds PostParam objects.
        return (ArrayList<PostParam>) getPostParams(linkAndParams);
    }
}
