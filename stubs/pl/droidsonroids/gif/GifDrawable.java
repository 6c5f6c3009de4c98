package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for android-gif-drawable's GifDrawable, whose native decoder loads only on a device.
 * Android's own decoder reads the GIF, and the drawable shows its first frame.
 */
public class GifDrawable extends BitmapDrawable {

    public GifDrawable(InputStream stream) throws IOException {
        super(Resources.getSystem(), decode(stream));
    }

    private static Bitmap decode(InputStream stream) throws IOException {
        try {
            // Accepts any image BitmapFactory reads and keeps it as one still frame, while the
            // library's drawable animates and takes GIFs only.
            Bitmap frame = BitmapFactory.decodeStream(stream);
            if (frame == null) {
                throw new IOException("not a GIF image");
            }
            return frame;
        } finally {
            stream.close();
        }
    }
}
