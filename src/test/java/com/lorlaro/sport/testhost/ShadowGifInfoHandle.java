// Stands in, on the JVM test host, for the native GIF decoder of pl.droidsonroids.gif
// (android-gif-drawable), whose .so is built for Android only. GIFs are really decoded here with
// javax.imageio (frames composed with their offsets and disposal, delays, loop count), kept in a
// handle table under the pointer the library holds, and drawn into the library's Bitmap frame by
// frame. Only the natives the app's GifImageView/GifDrawable use are answered.
package com.lorlaro.sport.testhost;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;

import pl.droidsonroids.gif.GifError;
import pl.droidsonroids.gif.GifIOException;

/**
 * Robolectric puts these static methods in place of GifInfoHandle's natives. Each long pointer the
 * library keeps is a key into HANDLES. A method given an unknown or freed pointer returns 0, -1 or
 * false, or does nothing, instead of throwing.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    /** One decoded GIF and its playback position. */
    static final class Gif {
        /**
         * Width and height start as the logical screen size and are widened by open if the first
         * frame reaches past it. A loopCount of 0 makes renderFrame loop forever.
         */
        int width, height, loopCount;
        long sourceLength;
        /**
         * Each frame is a full width*height ARGB array that is already composed, so drawing one
         * needs no earlier frame. delays holds the milliseconds for the frame at the same index.
         */
        final List<int[]> frames = new ArrayList<>();
        final List<Integer> delays = new ArrayList<>();
        /**
         * Cleared by open as soon as any pixel of any frame has alpha below 0xff.
         */
        boolean opaque = true;
        /**
         * index -1 means nothing has been drawn yet, so the first renderFrame lands on frame 0.
         * loop counts passes that reached the last frame.
         */
        int index = -1, loop;
        boolean completed;
        float speed = 1f;
        /**
         * nextDueNanos is when the current frame's delay ends. remainder holds the milliseconds
         * saved by saveRemainder, or -1 when none is saved.
         */
        long nextDueNanos, remainder = -1;
    }

    /**
     * Shared by every handle; ConcurrentHashMap lets different threads open, read and free entries
     * without extra locking.
     */
    private static final Map<Long, Gif> HANDLES = new ConcurrentHashMap<>();
    /**
     * Pointers start at 1 and are never reused within a run.
     */
    private static final AtomicLong NEXT = new AtomicLong(1);

    @Implementation
    protected static void __staticInitializer__() {
        // LibraryLoader.loadLibrary() is skipped: this class is the decoder.
    }

    @Implementation
    protected static long openByteArray(byte[] bytes) throws GifIOException {
        return open(bytes);
    }

    @Implementation
    protected static long openStream(InputStream stream) throws GifIOException {
        // The stream is read whole before decoding starts.
        return open(readAll(stream));
    }

    @Implementation
    protected static long openFile(String path) throws GifIOException {
        try {
            return open(Files.readAllBytes(new File(path).toPath()));
        } catch (IOException e) {
            // A missing or unreadable file becomes OPEN_FAILED carrying the path, while read
            // errors elsewhere become READ_FAILED.
            throw error(GifError.OPEN_FAILED, path + ": " + e.getMessage());
        }
    }

    /** FileDescriptor and AssetFileDescriptor (resources) paths: reads the GIF at the offset. */
    @Implementation
    protected static long openFileDescriptor(FileDescriptor fd, long offset, boolean closeOriginal) throws GifIOException {
        FileInputStream in = new FileInputStream(fd);
        try {
            FileChannel channel = in.getChannel();
            // The channel shares fd's position, so reading starts at the GIF inside a larger file,
            // such as a packed resource, and continues to its end.
            channel.position(offset);
            return open(readAll(Channels.newInputStream(channel)));
        } catch (IOException e) {
            throw error(GifError.READ_FAILED, e.getMessage());
        } finally {
            // Closing the stream also closes fd, so this happens only when the caller asked for
            // it.
            if (closeOriginal) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Implementation
    protected static long renderFrame(long ptr, Bitmap bitmap) {
        Gif g = HANDLES.get(ptr);
        // Once completed, it draws nothing and returns -1.
        if (g == null || g.completed) return -1;
        // Advances one frame and wraps after the last. With 3 frames and loopCount 2, the second
        // time frame 2 is drawn, loop reaches 2 and completed is set, yet that call still returns
        // the frame's delay.
        g.index = (g.index + 1) % g.frames.size();
        draw(g, bitmap);
        if (g.index == g.frames.size() - 1) {
            g.loop++;
            if (g.loopCount != 0 && g.loop >= g.loopCount) g.completed = true;
        }
        // The delay is divided by speed and truncated, so 100 ms at speed 3 gives 33.
        long delay = (long) (g.delays.get(g.index) / g.speed);
        // Kept so saveRemainder can work out how much of this delay is left.
        g.nextDueNanos = System.nanoTime() + delay * 1_000_000L;
        return delay;
    }

    @Implementation
    protected static void seekToFrame(long ptr, int frame, Bitmap bitmap) {
        Gif g = HANDLES.get(ptr);
        if (g == null) return;
        // Clamps to the last frame. Clearing completed lets playback resume, and loop is left as
        // it was.
        g.index = Math.min(frame, g.frames.size() - 1);
        g.completed = false;
        draw(g, bitmap);
    }

    @Implementation
    protected static void seekToTime(long ptr, int millis, Bitmap bitmap) {
        Gif g = HANDLES.get(ptr);
        if (g == null) return;
        int i = 0;
        // Walks cumulative delays and stops at the first frame whose end time is past millis, or
        // at the last frame. With delays 100, 100, 100 and millis 150: t=100≤150, so i=1 and
        // t=200; 200>150 stops, giving frame 1.
        for (int t = g.delays.get(0); i < g.frames.size() - 1 && t <= millis; t += g.delays.get(++i)) ;
        seekToFrame(ptr, i, bitmap);
    }

    @Implementation
    protected static void free(long ptr) {
        // Drops the decoded frames; later calls with this pointer get the unknown-pointer results.
        HANDLES.remove(ptr);
    }

    @Implementation
    protected static boolean reset(long ptr) {
        Gif g = HANDLES.get(ptr);
        if (g == null) return false;
        // Returns to before the first frame with loop and the saved remainder cleared, so the next
        // renderFrame draws frame 0 again.
        g.index = -1;
        g.loop = 0;
        g.completed = false;
        g.remainder = -1;
        return true;
    }

    @Implementation
    protected static void saveRemainder(long ptr) {
        Gif g = HANDLES.get(ptr);
        // Saves the whole milliseconds left on the current frame, floored at 0 when already past
        // due. Nothing is saved once completed.
        if (g != null && !g.completed)
            g.remainder = Math.max(0, (g.nextDueNanos - System.nanoTime()) / 1_000_000L);
    }

    @Implementation
    protected static long restoreRemainder(long ptr) {
        Gif g = HANDLES.get(ptr);
        if (g == null || g.completed || g.remainder < 0) return -1;
        // The saved value is handed back once and then cleared, so a second call returns -1.
        long r = g.remainder;
        g.remainder = -1;
        return r;
    }

    @Implementation
    protected static void setSpeedFactor(long ptr, float factor) {
        Gif g = HANDLES.get(ptr);
        // Zero or negative factors are ignored, keeping speed positive for renderFrame's division.
        if (g != null && factor > 0) g.speed = factor;
    }

    @Implementation
    protected static int getLoopCount(long ptr) {
        Gif g = HANDLES.get(ptr);
        return g == null ? 0 : g.loopCount;
    }

    @Implementation
    protected static void setLoopCount(long ptr, char loopCount) {
        Gif g = HANDLES.get(ptr);
        // char is unsigned 16-bit and covers the GIF's 0 to 65535 range; 0 means endless.
        if (g != null) g.loopCount = loopCount;
    }

    @Implementation
    protected static int getCurrentLoop(long ptr) {
        Gif g = HANDLES.get(ptr);
        return g == null ? 0 : g.loop;
    }

    @Implementation
    protected static boolean isAnimationCompleted(long ptr) {
        Gif g = HANDLES.get(ptr);
        return g != null && g.completed;
    }

    @Implementation
    protected static int getCurrentFrameIndex(long ptr) {
        Gif g = HANDLES.get(ptr);
        // Before the first frame, index is -1 and is reported as 0.
        return g == null ? 0 : Math.max(g.index, 0);
    }

    @Implementation
    protected static int getDuration(long ptr) {
        Gif g = HANDLES.get(ptr);
        int sum = 0;
        if (g != null) for (int d : g.delays) sum += d;
        return sum;
    }

    @Implementation
    protected static int getCurrentPosition(long ptr) {
        Gif g = HANDLES.get(ptr);
        int sum = 0;
        // Sums the delays of the frames before the current one, giving the shown frame's start
        // time; this is 0 before any frame.
        if (g != null) for (int i = 0; i < g.index; i++) sum += g.delays.get(i);
        return sum;
    }

    @Implementation
    protected static int getFrameDuration(long ptr, int index) {
        Gif g = HANDLES.get(ptr);
        return g == null ? 0 : g.delays.get(index);
    }

    @Implementation
    protected static int getWidth(long ptr) {
        Gif g = HANDLES.get(ptr);
        return g == null ? 0 : g.width;
    }

    @Implementation
    protected static int getHeight(long ptr) {
        Gif g = HANDLES.get(ptr);
        return g == null ? 0 : g.height;
    }

    @Implementation
    protected static int getNumberOfFrames(long ptr) {
        Gif g = HANDLES.get(ptr);
        return g == null ? 0 : g.frames.size();
    }

    @Implementation
    protected static boolean isOpaque(long ptr) {
        Gif g = HANDLES.get(ptr);
        return g != null && g.opaque;
    }

    @Implementation
    protected static long getSourceLength(long ptr) {
        Gif g = HANDLES.get(ptr);
        return g == null ? -1 : g.sourceLength;
    }

    @Implementation
    protected static long getAllocationByteCount(long ptr) {
        Gif g = HANDLES.get(ptr);
        // Counts 4 bytes per ARGB pixel of one frame, so 100x50 gives 20000.
        return g == null ? 0 : 4L * g.width * g.height;
    }

    @Implementation
    protected static int getNativeErrorCode(long ptr) {
        // Failures surface as GifIOException from the open methods, so no error is ever stored to
        // report here.
        return GifError.NO_ERROR.getErrorCode();
    }

    private static void draw(Gif g, Bitmap bitmap) {
        // Copies only the overlap of GIF and bitmap. The stride stays g.width so rows line up in
        // the frame array even when the bitmap is narrower.
        int w = Math.min(g.width, bitmap.getWidth()), h = Math.min(g.height, bitmap.getHeight());
        bitmap.setPixels(g.frames.get(g.index), 0, g.width, 0, 0, w, h);
    }

    /** Decodes every frame onto the logical screen, as a GIF player composes them. */
    private static long open(byte[] bytes) throws GifIOException {
        Gif g = new Gif();
        g.sourceLength = bytes.length;
        // Takes the first GIF reader ImageIO offers.
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
            // The signature is checked before decoding, so non-GIF input gives NOT_GIF_FILE rather
            // than READ_FAILED.
            if (bytes.length < 6 || bytes[0] != 'G' || bytes[1] != 'I' || bytes[2] != 'F')
                throw error(GifError.NOT_GIF_FILE, null);
            reader.setInput(in, false, false);
            Node screen = find(reader.getStreamMetadata().getAsTree("javax_imageio_gif_stream_1.0"), "LogicalScreenDescriptor");
            g.width = attr(screen, "logicalScreenWidth");
            g.height = attr(screen, "logicalScreenHeight");
            // Stays 1 unless a NETSCAPE block says otherwise, so a GIF without one plays once.
            g.loopCount = 1;
            BufferedImage canvas = null;
            // The frame count is not known up front; reading past the last frame throws
            // IndexOutOfBoundsException, which ends the loop.
            for (int i = 0; ; i++) {
                BufferedImage frame;
                try {
                    frame = reader.read(i);
                } catch (IndexOutOfBoundsException end) {
                    break;
                }
                IIOMetadata meta = reader.getImageMetadata(i);
                Node root = meta.getAsTree("javax_imageio_gif_image_1.0");
                Node desc = find(root, "ImageDescriptor");
                int x = attr(desc, "imageLeftPosition"), y = attr(desc, "imageTopPosition");
                // The canvas is sized at the first frame. If that frame reaches past the logical
                // screen, the size grows to fit: a screen 10 wide with a 12-wide frame at x 2
                // gives 14.
                if (canvas == null) {
                    g.width = Math.max(g.width, x + frame.getWidth());
                    g.height = Math.max(g.height, y + frame.getHeight());
                    canvas = new BufferedImage(g.width, g.height, BufferedImage.TYPE_INT_ARGB);
                }
                Node control = find(root, "GraphicControlExtension");
                // A frame without a graphic control extension stays on the canvas and has delay 0.
                String disposal = control == null ? "none" : control.getAttributes().getNamedItem("disposalMethod").getNodeValue();
                // delayTime is in hundredths of a second, hence the factor of 10 to get
                // milliseconds.
                int delay = control == null ? 0 : attr(control, "delayTime") * 10;
                Node app = find(root, "ApplicationExtension");
                if (app != null && "NETSCAPE".equals(app.getAttributes().getNamedItem("applicationID").getNodeValue())) {
                    byte[] data = (byte[]) ((javax.imageio.metadata.IIOMetadataNode) app).getUserObject();
                    // Bytes 1 and 2 of the NETSCAPE data are the loop count, low byte first, so
                    // 0x03, 0x00 gives 3.
                    if (data != null && data.length >= 3) g.loopCount = (data[1] & 0xff) | (data[2] & 0xff) << 8;
                }
                // restoreToPrevious needs the canvas as it was before this frame, so a copy is
                // taken before drawing.
                BufferedImage before = "restoreToPrevious".equals(disposal) ? copy(canvas) : null;
                java.awt.Graphics2D gr = canvas.createGraphics();
                gr.drawImage(frame, x, y, null);
                gr.dispose();
                // Snapshots the composed canvas as this frame's pixels before disposal changes it.
                int[] px = canvas.getRGB(0, 0, g.width, g.height, null, 0, g.width);
                for (int p : px) if (p >>> 24 != 0xff) { g.opaque = false; break; }
                g.frames.add(px);
                // Delays of 10 ms or less become 100 ms, so a GIF asking for 0 or 1 hundredths
                // plays at 10 frames a second.
                g.delays.add(delay <= 10 ? 100 : delay);
                // Disposal shapes only what later frames draw onto. Background clears this frame's
                // rectangle to transparent, clipped to the canvas, and previous swaps in the saved
                // copy.
                if ("restoreToBackgroundColor".equals(disposal)) {
                    for (int yy = y; yy < Math.min(g.height, y + frame.getHeight()); yy++)
                        for (int xx = x; xx < Math.min(g.width, x + frame.getWidth()); xx++) canvas.setRGB(xx, yy, 0);
                } else if (before != null) {
                    canvas = before;
                }
            }
        } catch (GifIOException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            // The signature error passes through unchanged. Other I/O or runtime failures,
            // including missing metadata attributes, become READ_FAILED.
            throw error(GifError.READ_FAILED, e.getMessage());
        } finally {
            reader.dispose();
        }
        // Input that yields no frames gets NO_FRAMES, and only a fully decoded GIF is given a
        // pointer.
        if (g.frames.isEmpty()) throw error(GifError.NO_FRAMES, null);
        long ptr = NEXT.getAndIncrement();
        HANDLES.put(ptr, g);
        return ptr;
    }

    private static BufferedImage copy(BufferedImage src) {
        BufferedImage c = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
        // setData copies the raster, so later drawing on the canvas leaves this copy intact.
        c.setData(src.getData());
        return c;
    }

    private static Node find(Node node, String name) {
        // Depth-first search that returns the first node with this name, or null when there is
        // none.
        if (name.equals(node.getNodeName())) return node;
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            Node n = find(c, name);
            if (n != null) return n;
        }
        return null;
    }

    private static int attr(Node node, String name) {
        NamedNodeMap a = node.getAttributes();
        // A missing attribute throws here, which open turns into READ_FAILED.
        return Integer.parseInt(a.getNamedItem(name).getNodeValue());
    }

    private static byte[] readAll(InputStream in) throws GifIOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw error(GifError.READ_FAILED, e.getMessage());
        }
    }

    private static GifIOException error(GifError reason, String message) {
        try {
            // Builds the exception through its declared (int, String) constructor with access
            // forced, passing the error's code and message. A reflective failure becomes
            // IllegalStateException.
            java.lang.reflect.Constructor<GifIOException> c =
                    GifIOException.class.getDeclaredConstructor(int.class, String.class);
            c.setAccessible(true);
            return c.newInstance(reason.getErrorCode(), message);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
