// Stands in, on the JVM test host, for Fresco 0.9's native memory chunks (libmemchunk, built for
// Android only), where the image pipeline keeps each downloaded image before decoding it. Each
// chunk is a Java byte array here, placed in one address space so that the pointer plus an offset,
// as the library passes it, reaches the right array and index.
package com.lorlaro.sport.testhost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.TreeMap;

@Implements(className = "com.facebook.imagepipeline.memory.NativeMemoryChunk", isInAndroidSdk = false)
public class ShadowNativeMemoryChunk {
    private static final TreeMap<Long, byte[]> chunks = new TreeMap<>();
    private static long next = 0x1000;

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    @Implementation
    protected static synchronized long nativeAllocate(int size) {
        long p = next;
        next += size + 0x1000L;
        chunks.put(p, new byte[size]);
        return p;
    }

    @Implementation
    protected static synchronized void nativeFree(long p) {
        chunks.remove(p);
    }

    private static Map.Entry<Long, byte[]> at(long p) {
        return chunks.floorEntry(p);
    }

    @Implementation
    protected static synchronized void nativeCopyToByteArray(long p, byte[] to, int offset, int count) {
        Map.Entry<Long, byte[]> c = at(p);
        System.arraycopy(c.getValue(), (int) (p - c.getKey()), to, offset, count);
    }

    @Implementation
    protected static synchronized void nativeCopyFromByteArray(long p, byte[] from, int offset, int count) {
        Map.Entry<Long, byte[]> c = at(p);
        System.arraycopy(from, offset, c.getValue(), (int) (p - c.getKey()), count);
    }

    @Implementation
    protected static synchronized void nativeMemcpy(long to, long from, int count) {
        Map.Entry<Long, byte[]> t = at(to), f = at(from);
        System.arraycopy(f.getValue(), (int) (from - f.getKey()), t.getValue(), (int) (to - t.getKey()), count);
    }

    @Implementation
    protected static synchronized byte nativeReadByte(long p) {
        Map.Entry<Long, byte[]> c = at(p);
        return c.getValue()[(int) (p - c.getKey())];
    }
}
