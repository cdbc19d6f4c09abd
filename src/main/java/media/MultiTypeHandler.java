/*
 * One class fills many roles: completion listener, loader factory, file opener, video data-source
 * setter, encoder, attach and detach listener, decode listener and version provider. The int type
 * field picks the behaviour in setDataSource, build and getVersion, while every other member acts
 * the same for any type. open and close work in InputStreams, matching getDataClass. Other members
 * store a completed string into AppInfo, write GIF frame data to a file, look up app settings, and
 * lazily create one BroadcastHub shared by all instances.
 */
package media;

import callback.AccountCallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.Spannable;
import android.util.Log;

import androidx.core.text.PrecomputedTextCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import bitmap.BitmapCache;

import checks.NullChecks;

import codec.EncodeOptions;
import codec.Encoder;

import decode.DecodeListener;

import frames.FrameDecoder;

import gif.AnimatedImage;

import core.AppInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import lifecycle.AttachListener;
import lifecycle.Attachable;
import lifecycle.DetachListener;

import loader.BasicLoader;
import loader.ConvertingLoader;
import loader.FileOpener;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.StreamLoader;
import loader.UriLoader;
import loader.UrlModel;

import modules.VersionProvider;

import org.json.JSONException;
import org.json.JSONObject;

import pipeline.ResourceHolder;

import platform.BroadcastHub;
import platform.EventStore;
import platform.Sdk;

import settings.AppSettings;
import settings.Config;
import settings.SettingsRepository;

import tasks.CompletionListener;
import tasks.PendingResult;

import util.BufferFiles;

import video.ByteBufferDataSource;
import video.RetrieverInitializer;
import video.VideoListener;

public class MultiTypeHandler implements CompletionListener, LoaderFactory, FileOpener, VideoListener,
    RetrieverInitializer, Encoder, AttachListener, DetachListener, DecodeListener, VersionProvider  {
    /**
     * Stays 0 with the no-argument constructor, which sends setDataSource and build to their
     * default branches.
     */
    public int type;

    private void setType (final int type) {
        this.type = type;
    }

    // Types outside 24..29 fall back to 23; the second argument is not used
    public MultiTypeHandler(int type, int id) {
        // For example, MultiTypeHandler(9, 1) ends with type 23, not 9.
        switch (type) {
            case 24 : {
                setType(24);
                break;
            }

            case 25 : {
                setType(25);
                break;
            }

            case 26 : {
                setType(26);
                break;
            }

            case 27 : {
                setType(27);
                break;
            }

            case 28 : {
                setType(28);
                break;
            }

            case 29 : {
                setType(29);
                break;
            }

            default : setType(23);
            break;
        }
    }

    /**
     * Leaves type at 0.
     */
    public MultiTypeHandler() {}


    /**
     * Stores any value unchanged, so types like 9, 10, 12 and 15 checked by build and
     * setDataSource can only come from here or a direct write to the public field.
     */
    public MultiTypeHandler(int type) {
        setType(type);
    }


    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public void setDataSource(final MediaMetadataRetriever mediaMetadataRetriever, Object o) {
        // Type 15 expects a ByteBuffer and every other type a ParcelFileDescriptor; passing the
        // other kind throws ClassCastException.
        switch (type) {
            case 15 :
                o = (ByteBuffer)o;
                mediaMetadataRetriever.setDataSource(new ByteBufferDataSource((ByteBuffer)o));
                return;
            default :
                o = (ParcelFileDescriptor)o;
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor)o).getFileDescriptor());
                return;
        }
    }

    @Override
    public void onComplete(final PendingResult result) {
        try {
            final String s = (String)result.getResult();
            synchronized (AppInfo.class) {
                AppInfo.value = s;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getEncodeStrategy(EncodeOptions options) {
        return 1;
    }

    @Override
    public void onResult(Object object) {
        
    }

    @Override
    public void onAttach(final Attachable node) {
        
    }

    @Override
    public void onDetach(final Attachable node) {
        // Detaches the node, while onAttach does nothing.
        node.detach();
    }

    @Override
    public int getVersion(Context context, String string) {
        return type;
    }

    @Override
    public void onCancel() {
        
    }

    @Override
    public Object open(File object) throws FileNotFoundException {
        return new FileInputStream(object);
    }

    @Override
    public int getRemoteVersion(Context context, String string, boolean b) {
        return 0;
    }

    @Override
    public void onDecodeComplete(Bitmap bitmap, BitmapCache cache) {
        
    }

    @Override
    public void close(Object o) throws IOException {
        ((InputStream)o).close();
    }

    @Override
    public void onFinish() {
        
    }

    /**
     * Returns null instead of throwing when the key is absent.
     */
    public static String optString(final String s, final JSONObject jsonObject) throws JSONException {
        if (jsonObject.has(s)) {
            return jsonObject.getString(s);
        }
        return null;
    }

    /**
     * Synchronized on this instance. Falls back to Config.DEFAULT.copy() when the repository has
     * no settings for the current app id, and otherwise returns the stored settings' config field
     * itself.
     */
    public synchronized Config getSettings() {
        final AppSettings settings = SettingsRepository.find(Sdk.getAppId());
        Config config;
        if (settings == null) {
            config = Config.DEFAULT.copy();
        }
        else {
            config = settings.config;
        }
        return config;
    }

    // FocusStrategy.BoundsAdapter's method; that interface is package-private in customview, so not implemented here.
    public void obtainBounds(Object object, Rect rect) {
        ((AccessibilityNodeInfoCompat)object).getBoundsInParent(rect);
    }

    /**
     * Lazily builds one hub from the application's LocalBroadcastManager and a new EventStore,
     * stores it in BroadcastHub.instance, and returns that stored hub on later calls.
     */
    public BroadcastHub getLocalBroadcastManager() {
        BroadcastHub hub;
        // The second read under the lock keeps two threads racing on any handler from both
        // creating a hub.
        if ((hub = BroadcastHub.instance) == null) {
            synchronized (BroadcastHub.class) {
                hub = BroadcastHub.instance;
                if (hub == null) {
                    LocalBroadcastManager instance = LocalBroadcastManager.getInstance(Sdk.getApplicationContext());
                    // Checked before the hub is built, so a null manager never gets stored in the
                    // shared instance.
                    NullChecks.checkValue(instance, "getInstance(applicationContext)");
                    hub = new BroadcastHub(instance, new EventStore());
                    BroadcastHub.instance = hub;
                }
            }
        }
        return hub;
    }

    @Override
    public Loader build(LoaderRegistry loaders) {
        switch (type)  {
            case 9 : return new ConvertingLoader(0, new AccountCallback(18, this));
            case 10 : return new BasicLoader(0);
            case 12 : {
                return new UriLoader(loaders.build(Uri.class, ParcelFileDescriptor.class), 0);
            }

            default : 
            return new StreamLoader(loaders.build(UrlModel.class, InputStream.class));
        }
    }

    @Override
    public boolean encode(final Object o, final File file, final EncodeOptions options) {
        final AnimatedImage image = (AnimatedImage)((ResourceHolder)o).get();
        boolean success = true;
        try {
            // A read-only view has its own position, so writing it out leaves the decoder's buffer
            // position where it was.
            BufferFiles.write(((FrameDecoder)image.state.frameLoader.decoder).data.asReadOnlyBuffer(), file);
        }
        catch (IOException ex) {
            // Level 5 is Log.WARN, so the warning shows only when that tag allows warnings; false
            // is returned either way.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", ex);
            }
            success = false;
        }
        return success;
    }

    public boolean isPrecomputed(final Spannable spannable) {
        return spannable instanceof PrecomputedTextCompat;
    }
}
