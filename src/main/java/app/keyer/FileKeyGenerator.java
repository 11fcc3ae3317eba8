/*
 * Keys a File by its path, adding ":" and its last-modified time when includeModifiedTime is set,
 * so an edited file gets a new key.
 */
package app.keyer;

import request.RequestContext;

import java.io.File;

public final class FileKeyGenerator implements KeyGenerator2 {

    public final boolean includeModifiedTime;

    public FileKeyGenerator(boolean includeModifiedTime) {
        this.includeModifiedTime = includeModifiedTime;
    }

    @Override
    public String generateKey(Object data, RequestContext context) {
        // Data that is not a File throws ClassCastException here.
        return buildKey((File) data, context);
    }

    public String buildKey(File data, RequestContext context) {
        if (this.includeModifiedTime) {
            return data.getPath() + ":" + data.lastModified();
        }
        return data.getPath();
    }
}
