/*
 * Opens an InputStream for an xa.c_2 name.
 */
package app.meta;

import java.io.InputStream;

public interface StreamOpener {
    InputStream openStream(xa.c_2 name);
}
