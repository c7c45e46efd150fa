/*
 * Packs many single-method callbacks into one object; the kind value fixed at construction picks
 * the branch each method takes. The callbacks cover crash-report conversion and list copying,
 * wrapper replacement, an ID3 frame filter, and app or device description strings such as target
 * SDK, min SDK, form factor and installer. They also rank codecs and produce component instances
 * from a container. A method with no case for the current kind falls to its default branch, so a
 * single instance can serve several interfaces at once.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

// One class for several small callbacks; kind picks the behaviour of each method.
public final class FirebaseRegistrarHelper implements ResultListener, Mapper, ResultCallback3, Provider, Closeable2, OnFailureListener, Callback3, Transformer, Executor2 {
  /**
   * Shared instance with kind 0, which matches no explicit case, so every method on it takes its
   * default branch.
   */
  public static final FirebaseRegistrarHelper INSTANCE = new FirebaseRegistrarHelper(0);
  public final int kind;

  public FirebaseRegistrarHelper(int kind) {
    this.kind = kind;
  }

  /**
   * The token only selects kind 10; it is not stored.
   */
  public FirebaseRegistrarHelper(FactoryToken token) {
    this.kind = 10;
  }

  @Override
  public void invoke(Object listener) {
    ((ListenerDispatcher)listener).dispatchEnded();
  }

  @Override
  public Object apply(Object input) {
    switch (kind) {
      case 2:
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport)input);
      default:
        {
          // Default branch: returns a new ArrayList with the same elements, so later changes to
          // the result leave the input list alone.
          List list = (List)input;
          return new ArrayList<>(list);
        }
    }
  }

  @Override
  public Wrapper createPacketWrapper(Wrapper wrapper) {
    int maskableState = MaskableFrameLayout.j;
    // Only WrappedType values are replaced by a WrapperImpl around their value; anything else,
    // including null, is returned unchanged.
    if (wrapper instanceof WrappedType) {
      WrappedType wrapped = (WrappedType)wrapper;
      wrapper = new WrapperImpl(wrapped.value);
    }
    return wrapper;
  }

  public boolean getFrameId(int majorVersion, int id0, int id1, int id2, int id3) {
    switch (kind) {
      // Kind 25 rejects every frame.
      case 25:
        return false;
      default:
        // Accepts COMM (COM in version 2) and MLLT frames.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
            || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }
  }

  public String getInstallerSource(Context context) {
    switch (kind) {
      // Kind 11 returns targetSdkVersion as text, or an empty string when there is no
      // ApplicationInfo.
      case 11:
        {
          ApplicationInfo applicationInfo = context.getApplicationInfo();
          return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
        }
      case 12:
        {
          ApplicationInfo applicationInfo = context.getApplicationInfo();
          // minSdkVersion is only read on API 24 and later, where ApplicationInfo has that field;
          // older devices get an empty string.
          return applicationInfo != null && Build.VERSION.SDK_INT >= 24
              ? String.valueOf(applicationInfo.minSdkVersion) : "";
        }
      case 13:
        {
          int i = Build.VERSION.SDK_INT;
          // Checks run in order and the first match wins; the automotive check runs only at SDK
          // 23+ and the embedded check only at 26+, otherwise the result is an empty string.
          String str;
          if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            str = "tv";
          } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            str = "watch";
          } else if (i >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            str = "auto";
          } else if (i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            str = "embedded";
          } else {
            str = "";
          }
          return str;
        }
      default:
        {
          String str = context.getPackageManager().getInstallerPackageName(context.getPackageName());
          // A null installer name becomes an empty string; a non-null one is passed through
          // FirebaseCommonRegistrar.a.
          if (str == null) {
            str = "";
          } else {
            str = FirebaseCommonRegistrar.a(str);
          }
          return str;
        }
    }
  }

  @Override
  public int priority(Object codec) {
    CodecInfo codecInfo = (CodecInfo)codec;
    switch (kind) {
      case 27:
        {
          // Kind 27 ranks codecs as 1 for names starting "OMX.google" or "c2.android", -1 for
          // "OMX.MTK.AUDIO.DECODER.RAW" below SDK 26, and 0 otherwise; for example
          // "c2.android.aac.decoder" scores 1 here but 0 in the default branch.
          String str = codecInfo.name;
          return !str.startsWith("OMX.google") && !str.startsWith("c2.android")
              ? Format.sdkInt < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
        }
      default:
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }
  }

  @Override
  public void onResult(Object listener, Completion completion) {
    switch (kind) {
      // Kind 1 forwards the listener; other kinds only cast it, so a listener of the wrong type
      // throws ClassCastException, and the completion is never read.
      case 1:
        Strings.accept(listener);
        return;
      default:
        ((PlayerEventListener)listener).getClass();
        return;
    }
  }

  @Override
  public Object createInstance(ComponentContainer container) {
    switch (kind) {
      case 4:
        {
          Set set = container.setOf(LibraryVersionInfo.class);
          AudioAttributesBase audioAttributesBase = AudioAttributesBase.instance;
          // Lazily creates the shared AudioAttributesBase; the second read inside the lock stops
          // two threads that both saw null from each creating one.
          if (audioAttributesBase == null) {
            synchronized (AudioAttributesBase.class) {
              audioAttributesBase = AudioAttributesBase.instance;
              if (audioAttributesBase == null) {
                audioAttributesBase = new AudioAttributesBase(0);
                AudioAttributesBase.instance = audioAttributesBase;
              }
            }
          }
          return new Factory2(set, audioAttributesBase);
        }
      case 6:
        // Kinds 6, 7 and 8 each return the executor held in a different ExecutorsRegistrar field.
        return (ScheduledExecutorService)ExecutorsRegistrar.a.get();
      case 7:
        return (ScheduledExecutorService)ExecutorsRegistrar.c.get();
      case 8:
        return (ScheduledExecutorService)ExecutorsRegistrar.b.get();
      case 9:
        {
          LazyValue lazyValue = ExecutorsRegistrar.a;
          return NoOpExecutor.INSTANCE;
        }
      case 16:
        return FirebaseInstallationsRegistrar.a(container);
      case 17:
        return FirebaseSessionsRegistrar.f(container);
      case 18:
        return FirebaseSessionsRegistrar.e(container);
      case 19:
        return FirebaseSessionsRegistrar.d(container);
      case 20:
        return FirebaseSessionsRegistrar.c(container);
      case 21:
        return FirebaseSessionsRegistrar.a(container);
      // Every kind not listed, including 0, lands here, so INSTANCE produces components through
      // FirebaseSessionsRegistrar.b.
      default:
        return FirebaseSessionsRegistrar.b(container);
    }
  }

  @Override
  public void onFailure(Exception exception) {
    // Every failure is forwarded, whatever the kind.
    FirebaseCrashlytics.a(exception);
  }

  @Override
  public void release() {}
}
