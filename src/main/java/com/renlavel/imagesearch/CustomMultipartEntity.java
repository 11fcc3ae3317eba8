/*
 * Multipart HTTP entity that reports upload progress. writeTo wraps the target stream in
 * CountingOutputStream, which forwards each array write and then passes the running byte total to
 * the ProgressListener given at construction.
 */
package com.renlavel.imagesearch;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

public class CustomMultipartEntity extends MultipartEntity{
	 
    private final ProgressListener progresslistener;
 
    

	public CustomMultipartEntity(ProgressListener listener) {
        super();
        this.progresslistener = listener;
    }
 
    public CustomMultipartEntity(final HttpMultipartMode mode, final ProgressListener listener) {
        super(mode);
        this.progresslistener = listener;
    }
 
    public CustomMultipartEntity(HttpMultipartMode mode, final String boundary, final Charset charset, final ProgressListener listener) {
        super(mode, boundary, charset);
        this.progresslistener = listener;
    }
 
    @Override
    public void writeTo(final OutputStream outstream) throws IOException {
        super.writeTo(new CountingOutputStream(outstream, this.progresslistener));

    }
    public static class CountingOutputStream extends FilterOutputStream {
 
        private final ProgressListener listener;
        /**
         * Running total of bytes passed through this stream since it was created.
         */
        private long transferred;
        
 
        public CountingOutputStream(final OutputStream out, final ProgressListener listener) {
            super(out);
            this.listener = listener;
            this.transferred = 0;
        }
 
        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            this.transferred += len;
            this.listener.transferred(this.transferred);

        }
 
    }
    
    /**
     * Receives the cumulative byte count on the thread that performs the write.
     */
    public static interface ProgressListener {
        void transferred(long num);

    }
}
