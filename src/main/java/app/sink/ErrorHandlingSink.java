/*
 * Wraps an Okio sink so that close, flush and write never pass an IOException outward: any failure
 * sets the error flag and hands the exception to the callback, once per failing call. After the
 * flag is set, later writes drop their bytes, while close and flush still reach the wrapped sink.
 */
package app.sink;

import kotlin.jvm.functions.Function1;

import java.io.EOFException;
import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * I/O 오류를 onError 로 전달하며, 오류가 난 뒤의 쓰기는 버린다.
 */
public final class ErrorHandlingSink extends ForwardingSink {

    public final Function1 onError;

    public boolean hasErrors;

    public ErrorHandlingSink(Sink sink, Function1 onError) {
        super(sink);
        this.onError = onError;
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public void write(Buffer source, long byteCount) throws EOFException {
        if (this.hasErrors) {
            // Skipping still consumes byteCount bytes from source, so the caller sees the write as
            // done; skip can throw EOFException if the source holds fewer bytes.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.hasErrors = true;
            this.onError.invoke(e);
        }
    }
}
