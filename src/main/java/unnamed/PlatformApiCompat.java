/*
 * Static wrappers around platform APIs from newer Android releases. Most methods pass straight
 * through to one platform call. buildNetworkRequest assembles a NetworkRequest from capability and
 * transport lists. toPersonCompat and toPerson convert between the platform Person and a
 * PersonCompat holder field by field. The icon accessors take Object and cast it to Icon, so
 * passing anything else throws ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.app.Notification;
import android.app.Person;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Icon;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.DisplayCutout;
import android.webkit.WebView;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;
import java.util.concurrent.Executor;

public abstract class PlatformApiCompat {
    public static void addPersonToBuilder(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    public static Handler createAsyncHandler(Looper looper) {
        // Messages posted through an async handler are not held back by synchronization barriers
        // on the looper.
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncHandlerForMain(Looper looper) {
        // Identical to createAsyncHandler.
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncHandlerForWorker(Looper looper) {
        // Identical to createAsyncHandler.
        return Handler.createAsync(looper);
    }

    public static Handler createHandler(Looper looper) {
        // Handler.createAsync exists only from API 28, so older devices get a plain synchronous
        // handler on the same looper.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Handler.createAsync(looper) : new Handler(looper);
    }

    /**
     * Capabilities the builder rejects with IllegalArgumentException are skipped, and a warning is
     * logged only when the log level is Log.WARN or lower.
     */
    public static NetworkRequestHolder buildNetworkRequest(int[] capabilities, int[] transports) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();

        // Each requested capability is added on its own, so one rejected value does not stop the
        // others.
        for (int capability : capabilities) {
            try {
                builder.addCapability(capability);
            } catch (IllegalArgumentException e) {
                Logger logger = Logger.get();
                String tag = NetworkRequestHolder.TAG;
                String message = "Ignoring adding capability '" + capability + "'";
                if (logger.logLevel <= Log.WARN) {
                    Log.w(tag, message, e);
                }
            }
        }

        for (int capability : Utils.DEFAULT_CAPABILITIES) {
            int index = -1;

            // If capabilities is {A, B} and the defaults are {A, C}, then A is found at index 0
            // and kept. C gives index -1 and is removed.
            for (int j = 0; j < capabilities.length; ++j) {
                if (capability == capabilities[j]) {
                    index = j;
                    break;
                }
            }

            // Default capabilities the caller did not ask for are removed
            if (index < 0) {
                try {
                    builder.removeCapability(capability);
                } catch (IllegalArgumentException e) {
                    Logger logger = Logger.get();
                    String tag = NetworkRequestHolder.TAG;
                    String message = "Ignoring removing default capability '" + capability + "'";
                    if (logger.logLevel <= Log.WARN) {
                        Log.w(tag, message, e);
                    }
                }
            }
        }

        // Unlike capabilities, transport types are not guarded, so any exception from the builder
        // reaches the caller.
        for (int transport : transports) {
            builder.addTransportType(transport);
        }

        NetworkRequest request = builder.build();
        // The built request is wrapped in a NetworkRequestHolder, and that holder's TAG is the tag
        // the warnings above are logged under.
        return new NetworkRequestHolder(Objects.requireNonNull(request));
    }

    /**
     * Copies each attribute of the platform Person. A missing icon stays null instead of being
     * converted.
     */
    public static PersonCompat toPersonCompat(Person person) {
        IconCompat icon;
        if (person.getIcon() != null) {
            icon = IconCompat.createFromIcon(person.getIcon());
        } else {
            icon = null;
        }

        String uri = person.getUri();
        String key = person.getKey();
        boolean bot = person.isBot();
        boolean important = person.isImportant();
        PersonCompat result = new PersonCompat();
        result.name = person.getName();
        result.icon = icon;
        result.uri = uri;
        result.key = key;
        result.bot = bot;
        result.important = important;

        return result;
    }

    public static long getLongVersionCode(PackageInfo info) {
        return info.getLongVersionCode();
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static Network getJobNetwork(JobParameters parameters) {
        return parameters.getNetwork();
    }

    public static String getProcessName() {
        String processName = Application.getProcessName();
        // A null process name fails here with NullPointerException instead of reaching the caller.
        Objects.requireNonNull(processName);
        return processName;
    }

    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    public static int getSafeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }

    public static boolean hasCapability(NetworkRequest request, int capability) {
        return request.hasCapability(capability);
    }

    public static boolean hasTransport(NetworkRequest request, int transport) {
        return request.hasTransport(transport);
    }

    public static void setFirstBaselineToTop(BaselineTextView view, int height) {
        view.setFirstBaselineToTopHeight(height);
    }

    public static void setSemanticAction(Notification.Action.Builder builder, int action) {
        builder.setSemanticAction(action);
    }

    public static Person toPerson(PersonCompat person) {
        Person.Builder builder = new Person.Builder();
        CharSequence name = person.name;
        builder = builder.setName(name);
        IconCompat iconCompat = person.icon;
        Icon icon = null;
        // A null IconCompat becomes a null platform icon, the reverse of toPersonCompat.
        if (iconCompat != null) {
            icon = iconCompat.toIcon(null);
        }

        builder = builder.setIcon(icon);
        builder = builder.setUri(person.uri);
        builder = builder.setKey(person.key);
        builder = builder.setBot(person.bot);
        builder = builder.setImportant(person.important);
        return builder.build();
    }
}
