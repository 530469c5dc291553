/*
 * Collects static helpers used across the app: dp-to-pixel conversion, launching the store, a
 * browser or the system settings, permission checks, locale and app-name lookup, navigation
 * through a NavHostFragment, LiveData adapters, dot-indicator geometry, drawable-to-bitmap
 * conversion, reflective Type utilities and building the Room database by hand. Most methods take
 * their receiver as the first parameter and null-check it through Kotlin Intrinsics before doing
 * any work. The class has no fields, so no state is carried between calls. A few methods build on
 * others: startGooglePlay falls back to startWebBrowser, checkAppPermission goes through
 * hasPermission, getItemOffset dispatches to the horizontal and vertical offsets, which use
 * getItemPosition, getCollectionElementType goes through getSupertype, and getBitmapFromDrawable
 * tints through getColorInt.
 */
package app.extensions;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import cz.ixbevex.flyio.data.AppDatabase;
import cz.ixbevex.flyio.fragments.args.PgPlaceFragmentArg;
import cz.ixbevex.flyio.service.data.PgProvider;
import cz.ixbevex.pgmeteo.R;

import app.device.BuildInfo;
import app.favorites.ViewPagerPgProviderItem;
import app.di.module.AppModule;
import app.livedata.combine.NonNullForwardObserver;
import app.livedata.combine.OneShotObserver;
import app.livedata.event.SingleLiveEvent;
import app.text.model.DynamicText;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;
import com.squareup.moshi.internal.Util;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppExtensionsKt {

    /**
     * Scales by densityDpi / 160, with 160 dpi as the baseline, so at 480 dpi 4 dp gives 4 * 3 =
     * 12 px. The float result is not rounded.
     */
    public static final float dpToPixel(final Context $this$dpToPixel, final float dp) {
        Intrinsics.checkNotNullParameter($this$dpToPixel, "$this$dpToPixel");
        final Resources resources = $this$dpToPixel.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        return dp * (resources.getDisplayMetrics().densityDpi / (float)160);
    }
    
    /**
     * Uses the system Resources instead of a Context, so any per-context configuration override is
     * ignored. Unit code 1 is TypedValue.COMPLEX_UNIT_DIP. The cast truncates: 3 dp at density
     * 2.625 gives 7.875, which is returned as 7.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(1, (float) dp, Resources.getSystem().getDisplayMetrics());
    }
    
    /**
     * Inflates layoutId as the activity's content view and returns the binding. The cast to T is
     * unchecked, so a T that does not match the binding class generated for layoutId fails with
     * ClassCastException only where the caller uses the result.
     */
    public static final <T extends ViewDataBinding> T bindLayout(final Activity $this$bindLayout, final int layoutId) {
        Intrinsics.checkNotNullParameter($this$bindLayout, "$this$bindLayout");
        final ViewDataBinding contentView = DataBindingUtil.setContentView($this$bindLayout, layoutId);
        Intrinsics.checkNotNullExpressionValue(contentView, "DataBindingUtil.setContentView(this, layoutId)");
        return (T)contentView;
    }
    
    /**
     * Opens the store listing for appPackageName through a VIEW intent on the market: scheme. When
     * flags is non-null, it is added to that intent only. If no activity handles the scheme, the
     * same listing is opened as a web page instead.
     */
    public static final void startGooglePlay(final Context $this$startGooglePlay, final String appPackageName, final Integer flags) {
        Intrinsics.checkNotNullParameter($this$startGooglePlay, "$this$startGooglePlayActivity");
        Intrinsics.checkNotNullParameter(appPackageName, "appPackageName");
        try {
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName));
            if (flags != null) {
                intent.addFlags(flags);
            }
            $this$startGooglePlay.startActivity(intent);
        }
        catch (ActivityNotFoundException anfe) {
            // The boolean from startWebBrowser is dropped here, so on a device with neither a
            // store app nor a browser the call does nothing.
            startWebBrowser($this$startGooglePlay, "https://play.google.com/store/apps/details?id=" + appPackageName);
        }
    }
    
    public static final boolean startWebBrowser(final Context $this$startWebBrowser, String url) {
        Intrinsics.checkNotNullParameter($this$startWebBrowser, "$this$startWebBrowserActivity");
        Intrinsics.checkNotNullParameter(url, "url");
        if (TextUtils.isEmpty((CharSequence)url)) {
            return false;
        }
        if (StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false)) {
            try {
                $this$startWebBrowser.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            }
            catch (ActivityNotFoundException ex) {
                return false;
            }
        }
        url = "http://" + url;
        try {
            $this$startWebBrowser.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            return true;
        }
        catch (ActivityNotFoundException ex2) {
            return false;
        }
    }
    
    /**
     * Deletes the internal cache directory, then the external one when the platform reports it.
     * The return value of deleteRecursively, which reports partial failure, is ignored, and any
     * exception ends the method quietly. The caller therefore gets no result either way.
     */
    public static final void clearCache(final Context $this$clearCache) {
        Intrinsics.checkNotNullParameter($this$clearCache, "$this$clearCache");
        try {
            FilesKt.deleteRecursively($this$clearCache.getCacheDir());
            final File externalCacheDir = $this$clearCache.getExternalCacheDir();
            if (externalCacheDir != null) {
                FilesKt.deleteRecursively(externalCacheDir);
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * True only for PERMISSION_GRANTED. A denied permission and an unknown permission name both
     * give false.
     */
    public static final boolean hasPermission(final Context $this$checkPermission, final String permission) {
        Intrinsics.checkNotNullParameter($this$checkPermission, "$this$checkPermission");
        Intrinsics.checkNotNullParameter(permission, "permission");
        return ContextCompat.checkSelfPermission($this$checkPermission, permission) == PackageManager.PERMISSION_GRANTED;
    }
    
    /**
     * Delegates to hasPermission with the application context.
     */
    public static final boolean checkAppPermission(final Application $this$checkPermission, final String permission) {
        Intrinsics.checkNotNullParameter($this$checkPermission, "$this$checkPermission");
        Intrinsics.checkNotNullParameter(permission, "permission");
        final Context applicationContext = $this$checkPermission.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        return hasPermission(applicationContext, permission);
    }
    
    /**
     * Looks for the NavHostFragment with id pgPlaceNavHostFragment first among this fragment's
     * children, then in the parent fragment manager, and throws IllegalArgumentException if
     * neither holds one. The argument is stored under the key pgPlaceArg, which the destination
     * must read with the same key. The action actionToPgPlaceFragment must exist in that host's
     * current graph.
     */
    public static final void navigateToPgPlace(final Fragment $this$navigateToPgPlaceFragment, final PgPlaceFragmentArg arg) {
        Intrinsics.checkNotNullParameter($this$navigateToPgPlaceFragment, "$this$navigateToPgPlaceFragment");
        Intrinsics.checkNotNullParameter(arg, "arg");
        final int pgPlaceNavHostFragment = R.id.pgPlaceNavHostFragment;
        Intrinsics.checkNotNullParameter($this$navigateToPgPlaceFragment, "$this$navControllerFrom");
        Intrinsics.checkNotNullParameter($this$navigateToPgPlaceFragment, "$this$navHostFragment");
        Fragment fragment = $this$navigateToPgPlaceFragment.getChildFragmentManager().findFragmentById(pgPlaceNavHostFragment);
        // A fragment of any other type registered under this id counts as not found.
        if (!(fragment instanceof NavHostFragment)) {
            fragment = null;
        }
        NavHostFragment frag = (NavHostFragment)fragment;
        if (frag == null) {
            fragment = $this$navigateToPgPlaceFragment.getParentFragmentManager().findFragmentById(pgPlaceNavHostFragment);
            if (!(fragment instanceof NavHostFragment)) {
                fragment = null;
            }
            frag = (NavHostFragment)fragment;
            if (frag == null) {
                throw new IllegalArgumentException("Provided " + pgPlaceNavHostFragment + " is not valid NavHostFragment id :/");
            }
        }
        final NavController navController = frag.getNavController();
        Intrinsics.checkNotNullExpressionValue(navController, "navHostFragment(navHostId).navController");
        final Bundle bundle = new Bundle();
        // The branch depends only on the class PgPlaceFragmentArg, never on the arg instance, so
        // it resolves the same way on every call. Parcelable wins when the class implements both
        // interfaces.
        if (Parcelable.class.isAssignableFrom(PgPlaceFragmentArg.class)) {
            bundle.putParcelable("pgPlaceArg", arg);
        }
        else {
            if (!Serializable.class.isAssignableFrom(PgPlaceFragmentArg.class)) {
                throw new UnsupportedOperationException(PgPlaceFragmentArg.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            bundle.putSerializable("pgPlaceArg", (Serializable)(Object)arg);
        }
        // Passing null NavOptions leaves the options defined on the action itself in effect.
        navController.navigate(R.id.actionToPgPlaceFragment, bundle, null);
    }
    
    /**
     * Prefers the localized label resource. When labelRes is 0, no resource label exists, and the
     * plain label text is used instead; that text must be present, or toString() throws
     * NullPointerException.
     */
    public static final String getAppName(final Context $this$appName) {
        Intrinsics.checkNotNullParameter($this$appName, "$this$appName");
        final Context applicationContext = $this$appName.getApplicationContext();
        String string;
        if (applicationContext.getApplicationInfo().labelRes != 0) {
            string = applicationContext.getString(applicationContext.getApplicationInfo().labelRes);
        }
        else {
            string = applicationContext.getApplicationInfo().nonLocalizedLabel.toString();
        }
        Intrinsics.checkNotNullExpressionValue((Object)string, "with(applicationContext)\u2026oString()\n        }\n    }");
        return string;
    }
    
    /**
     * Never returns an empty string: a null locale or an empty language falls back to "en". A
     * locale such as de_AT yields "de".
     */
    public static final String getLocaleLanguageCode(final Context $this$localeLanguageIsoCode) {
        Intrinsics.checkNotNullParameter($this$localeLanguageIsoCode, "$this$localeLanguageIsoCode");
        final Context applicationContext = $this$localeLanguageIsoCode.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(applicationContext, "$this$localeLanguage");
        final Locale locale = getLocale(applicationContext);
        String language;
        if (locale == null || (language = locale.getLanguage()) == null) {
            language = "";
        }
        if (!(language.length() > 0)) {
            return "en";
        }
        return language;
    }
    
    /**
     * When BuildInfo.isNougatOrLater is true, the first entry of the configured locale list is
     * taken; otherwise the single older configuration.locale field is read. Reading through the
     * application context means per-activity overrides are not seen. The result can be null, which
     * getLocaleLanguageCode handles.
     */
    public static final Locale getLocale(final Context $this$locale) {
        Intrinsics.checkNotNullParameter($this$locale, "$this$locale");
        final Context applicationContext = $this$locale.getApplicationContext();
        final boolean nougatOrLater = BuildInfo.isNougatOrLater();
        final Resources resources = applicationContext.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        final Configuration configuration = resources.getConfiguration();
        Locale locale;
        if (nougatOrLater) {
            Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
            locale = configuration.getLocales().get(0);
        }
        else {
            locale = configuration.locale;
        }
        return locale;
    }
    
    /**
     * Shows a long toast asking for location access, if the fragment still has a context, and then
     * opens the system's application details screen for this package, where permissions can be
     * changed. requireActivity throws IllegalStateException on a detached fragment, so the toast
     * can appear without the settings screen opening.
     */
    public static final void openAppLocationSettings(final Fragment $this$openAppLocationSettings) {
        Intrinsics.checkNotNullParameter($this$openAppLocationSettings, "$this$startApplicationSystemSettingsLocationActivity");
        final Number messageRes = R.string.allow_application_access_to_your_location;
        Intrinsics.checkNotNullParameter($this$openAppLocationSettings, "$this$startApplicationSystemSettingsActivity");
        // messageRes boxes a resource constant and cannot be null, so this branch always runs.
        if (messageRes != null) {
            final int intValue = messageRes.intValue();
            final Context toastContext = $this$openAppLocationSettings.getContext();
            if (toastContext != null) {
                Intrinsics.checkNotNullParameter(toastContext, "$this$showLongToast");
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(toastContext, intValue, 1).show();
            }
        }
        Intrinsics.checkNotNullParameter($this$openAppLocationSettings, "$this$startApplicationSystemSettingsActivity");
        final Context context = $this$openAppLocationSettings.requireActivity();
        Intrinsics.checkNotNullExpressionValue((Object)context, "requireActivity()");
        Intrinsics.checkNotNullParameter(context, "$this$startApplicationSystemSettingsActivity");
        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName()));
        intent.addCategory("android.intent.category.DEFAULT");
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), so the settings screen starts
        // in its own task.
        intent.addFlags(268435456);
        context.startActivity(intent);
    }
    
    /**
     * Publishes null as the event value. Observers get only the notification and must not expect a
     * payload.
     */
    public static final <T> void callEvent(final SingleLiveEvent<T> $this$callEvent) {
        Intrinsics.checkNotNullParameter($this$callEvent, "$this$call");
        $this$callEvent.setValue(null);
    }
    
    /**
     * Returns the same instance through a cast, so values set on the result reach every observer
     * of the original. Any other LiveData implementation throws IllegalArgumentException.
     */
    public static final <T> MutableLiveData<T> asMutableLiveData(final LiveData<T> $this$asMutable) {
        Intrinsics.checkNotNullParameter($this$asMutable, "$this$asMutable");
        if ($this$asMutable instanceof MutableLiveData) {
            return (MutableLiveData<T>)$this$asMutable;
        }
        throw new IllegalArgumentException($this$asMutable + " is not an instance of MutableLiveData!");
    }
    
    public static final <T> SingleLiveEvent<T> asLiveEvent(final LiveData<T> $this$asLiveEvent) {
        Intrinsics.checkNotNullParameter($this$asLiveEvent, "$this$asLiveEvent");
        // Same rule as asMutableLiveData: the instance is cast, and anything other than a
        // SingleLiveEvent throws.
        if ($this$asLiveEvent instanceof SingleLiveEvent) {
            return (SingleLiveEvent<T>)$this$asLiveEvent;
        }
        throw new IllegalArgumentException($this$asLiveEvent + " is not an instance of LiveEvent!");
    }
    
    /**
     * Resolves a color resource to an ARGB int. When bit value 2 of defaultMask is clear,
     * customTheme is used and must be non-null, or the Intrinsics check on theme throws. When the
     * bit is set, customTheme is ignored and may be null.
     */
    public static int getColorInt(final Context $this$getColorInt, final int resourceId, final Resources.Theme customTheme, final int defaultMask) {
        Resources.Theme theme;
        // bit 2 of the mask selects the context's own theme
        if ((defaultMask & 2) != 0) {
            theme = $this$getColorInt.getTheme();
            Intrinsics.checkNotNullExpressionValue(theme, "getTheme()");
        }
        else {
            theme = customTheme;
        }
        Intrinsics.checkNotNullParameter($this$getColorInt, "$this$getColorInt");
        Intrinsics.checkNotNullParameter(theme, "theme");
        final String release = BuildInfo.release;
        // Resources.getColor(int, Theme) exists from API 23. Below that, ContextCompat.getColor is
        // used, so the chosen theme has no effect there.
        if (Build.VERSION.SDK_INT >= 23) {
            return $this$getColorInt.getResources().getColor(resourceId, theme);
        }
        return ContextCompat.getColor($this$getColorInt, resourceId);
    }
    
    /**
     * The y coordinate of an item. For a horizontal indicator, every item shares one y: the
     * radius, tripled for the DROP animation, so radius 6 gives 18. For a vertical indicator, y
     * runs along the items through getItemPosition. paddingTop is added in both cases. A null
     * indicator gives 0.
     */
    public static int getVerticalItemOffset(final Indicator $this$getVerticalItemOffset, final int childPosition) {
        if ($this$getVerticalItemOffset == null) {
            return 0;
        }
        int maxOffset;
        if ($this$getVerticalItemOffset.getOrientation() == Orientation.HORIZONTAL) {
            maxOffset = $this$getVerticalItemOffset.getRadius();
            if ($this$getVerticalItemOffset.getAnimationType() == AnimationType.DROP) {
                maxOffset *= 3;
            }
        }
        else {
            maxOffset = getItemPosition($this$getVerticalItemOffset, childPosition);
        }
        return maxOffset + $this$getVerticalItemOffset.getPaddingTop();
    }
    
    /**
     * The x-axis mirror of getVerticalItemOffset. A horizontal indicator spreads its items along x
     * through getItemPosition. A vertical one puts every item at x equal to the radius, tripled
     * for DROP. paddingLeft is always added, and a null indicator gives 0.
     */
    public static int getHorizontalItemOffset(final Indicator $this$getHorizontalItemOffset, final int childPosition) {
        if ($this$getHorizontalItemOffset == null) {
            return 0;
        }
        int offset;
        if ($this$getHorizontalItemOffset.getOrientation() == Orientation.HORIZONTAL) {
            offset = getItemPosition($this$getHorizontalItemOffset, childPosition);
        }
        else {
            offset = $this$getHorizontalItemOffset.getRadius();
            if ($this$getHorizontalItemOffset.getAnimationType() == AnimationType.DROP) {
                offset *= 3;
            }
        }
        return offset + $this$getHorizontalItemOffset.getPaddingLeft();
    }
    
    /**
     * Returns the coordinate along the indicator's own axis, padding included: x for a horizontal
     * indicator, y for a vertical one.
     */
    public static int getItemOffset(final Indicator $this$getItemOffset, final int childPosition) {
        if ($this$getItemOffset == null) {
            return 0;
        }
        int offset;
        if ($this$getItemOffset.getOrientation() == Orientation.HORIZONTAL) {
            offset = getHorizontalItemOffset($this$getItemOffset, childPosition);
        }
        else {
            offset = getVerticalItemOffset($this$getItemOffset, childPosition);
        }
        return offset;
    }
    
    /**
     * Walks the items in order; each step advances by 2 * radius + padding + 2 * (stroke / 2).
     * With radius 6, stroke 2 and padding 4, the positions are 7, 25 and 43, so childPosition 1
     * returns 25. A childPosition outside 0..count-1 returns the point past the last item: 54
     * here, or 66 with DROP. The receiver must be non-null; the offset methods above check this
     * before calling.
     */
    public static int getItemPosition(final Indicator $this$getItemPosition, final int childPosition) {
        final int count = $this$getItemPosition.getCount();
        final int radius = $this$getItemPosition.getRadius();
        final int stroke = $this$getItemPosition.getStroke();
        final int padding = $this$getItemPosition.getPadding();
        int lastPosition = 0;
        for (int index = 0; index < count; ++index) {
            // stroke / 2 is integer division, so an odd stroke of 3 counts as 1 on each side.
            final int halfStroke = stroke / 2;
            final int currentPositionWithOffset = radius + halfStroke + lastPosition;
            if (childPosition == index) {
                return currentPositionWithOffset;
            }
            lastPosition = radius + padding + halfStroke + currentPositionWithOffset;
        }
        // The 2 * radius extra is reached only after the loop: for an out-of-range childPosition,
        // or for count 0, where the result is 0 or 2 * radius.
        if ($this$getItemPosition.getAnimationType() == AnimationType.DROP) {
            return lastPosition + radius * 2;
        }
        return lastPosition;
    }
    
    public static final Application getApplication(final AndroidViewModel $this$app) {
        Intrinsics.checkNotNullParameter($this$app, "$this$app");
        final Application application = $this$app.getApplication();
        Intrinsics.checkNotNullExpressionValue((Object)application, "getApplication<Application>()");
        return application;
    }
    
    /**
     * Goes through the application context, so the manager is not bound to any activity.
     */
    public static final ConnectivityManager getConnectivityManager(final AndroidViewModel $this$connectivityManager) {
        Intrinsics.checkNotNullParameter($this$connectivityManager, "$this$connectivityManager");
        final Application application = getApplication($this$connectivityManager);
        Intrinsics.checkNotNullParameter(application, "$this$connectivityManager");
        final Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(applicationContext, "$this$connectivityManager");
        Object systemService = applicationContext.getApplicationContext().getSystemService("connectivity");
        // If the connectivity service is missing or of another type, the method returns null, and
        // callers must handle that.
        if (!(systemService instanceof ConnectivityManager)) {
            systemService = null;
        }
        return (ConnectivityManager)systemService;
    }
    
    /**
     * The MediatorLiveData subscribes to the source only while it has active observers of its own.
     * Which values are passed on is decided by NonNullForwardObserver, which receives result to
     * write into.
     */
    public static final <X> LiveData<X> filterNull(final LiveData<X> $this$filterNull) {
        Intrinsics.checkNotNullParameter($this$filterNull, "$this$filterNull");
        final MediatorLiveData<X> result = new MediatorLiveData<X>();
        result.addSource($this$filterNull, new NonNullForwardObserver<X>(result));
        return result;
    }
    
    /**
     * Must be called while the fragment is still being created, for example as a field initializer
     * or in onCreate; the AndroidX library throws IllegalStateException later. The launcher is
     * then launched with a permission name, and callback receives true when the permission is
     * granted.
     */
    public static final ActivityResultLauncher<String> registerPermissionLauncher(final Fragment $this$registerPermissionLauncher, final ActivityResultCallback<Boolean> callback) {
        Intrinsics.checkNotNullParameter($this$registerPermissionLauncher, "$this$registerPermissionLauncher");
        Intrinsics.checkNotNullParameter(callback, "callback");
        final ActivityResultLauncher<String> registerForActivityResult = $this$registerPermissionLauncher.registerForActivityResult(new ActivityResultContracts.RequestPermission(), callback);
        Intrinsics.checkNotNullExpressionValue((Object)registerForActivityResult, "registerForActivityResul\u2026stPermission(), callback)");
        return registerForActivityResult;
    }
    
    public static final void setTextFromProvider(final TextView $this$setTextFromProvider, final DynamicText dynamicText) {
        Intrinsics.checkNotNullParameter($this$setTextFromProvider, "textView");
        // A null dynamicText clears the view. Otherwise the text is resolved against the view's
        // own context, so resources follow that context's configuration.
        $this$setTextFromProvider.setText((CharSequence)((dynamicText != null) ? dynamicText.resolve($this$setTextFromProvider.getContext()) : null));
    }
    
    /**
     * observeForever is not bound to any lifecycle, so the observer stays registered until
     * something removes it. OneShotObserver is given the source LiveData along with the callback.
     * Like every observeForever call, this must run on the main thread.
     */
    public static final <X> void observeOnce(final LiveData<X> $this$observeOnce, final Function1<? super X, Unit> observer) {
        Intrinsics.checkNotNullParameter($this$observeOnce, "$this$observeOnce");
        Intrinsics.checkNotNullParameter(observer, "observer");
        $this$observeOnce.observeForever(new OneShotObserver<X>($this$observeOnce, observer));
    }
    
    /**
     * A missing key and a key stored with null both throw IllegalArgumentException. The cast to T
     * is unchecked, so a value of the wrong type surfaces as ClassCastException only where the
     * caller uses it.
     */
    public static final <T> T getRequestValue(final SavedStateHandle $this$getRequestValue, final String key) {
        Intrinsics.checkNotNullParameter($this$getRequestValue, "$this$request");
        Intrinsics.checkNotNullParameter(key, "key");
        final Object value = $this$getRequestValue.get(key);
        if (value == null) {
            throw new IllegalArgumentException("Invalid key: " + key + " or the requested value is not defined.");
        }
        return (T)value;
    }
    
    /**
     * Turns a drawable resource into a Bitmap, loaded with this context's theme. A BitmapDrawable
     * returns its own bitmap, untinted. A VectorDrawable is drawn into a new ARGB_8888 bitmap at
     * its intrinsic size, tinted first when tintColorRes is non-zero. Any other drawable type
     * throws IllegalArgumentException.
     */
    public static Bitmap getBitmapFromDrawable(final Context $this$getBitmapFromDrawable, final int drawableResId, int tintColorRes, final int defaultMask) {
        // bit 2 of the mask means no tint was given
        if ((defaultMask & 2) != 0) {
            tintColorRes = 0;
        }
        Intrinsics.checkNotNullParameter($this$getBitmapFromDrawable, "$this$getBitmapFromDrawable");
        final Resources.Theme theme = $this$getBitmapFromDrawable.getTheme();
        Intrinsics.checkNotNullExpressionValue(theme, "getTheme()");
        Intrinsics.checkNotNullParameter($this$getBitmapFromDrawable, "$this$getDrawable");
        Intrinsics.checkNotNullParameter(theme, "theme");
        // Resources.getDrawable throws Resources.NotFoundException itself when the id is unknown.
        final Drawable drawable = $this$getBitmapFromDrawable.getResources().getDrawable(drawableResId, theme);
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                final Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
                Intrinsics.checkNotNullExpressionValue((Object)bitmap, "drawable.bitmap");
                return bitmap;
            }
            if (drawable instanceof VectorDrawable) {
                final VectorDrawable vectorDrawable = (VectorDrawable)drawable;
                // createBitmap throws IllegalArgumentException when the intrinsic width or height
                // is not positive. Setting the bounds to the full canvas makes the vector fill the
                // whole bitmap.
                final Bitmap bitmap2 = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(bitmap2);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                if (tintColorRes != 0) {
                    // A mask of 2 makes getColorInt use this context's theme, so the null theme
                    // argument is never read.
                    drawable.setTint(getColorInt($this$getBitmapFromDrawable, tintColorRes, null, 2));
                }
                drawable.draw(canvas);
                Intrinsics.checkNotNullExpressionValue((Object)bitmap2, "Bitmap.createBitmap(draw\u2026raw(canvas)\n            }");
                return bitmap2;
            }
            throw new IllegalArgumentException("Unsupported drawable type...");
        }
        else {
            throw new Resources.NotFoundException("The given resource Id does not exist :/");
        }
    }
    
    /**
     * Renders a path as a string starting with $. Codes 1 and 2 in pathIndices append the matching
     * entry of indices in brackets. Codes 3 to 5 append a dot and the matching entry of pathNames.
     * Any other code appends nothing. All three arrays need at least pathLength entries. Example:
     * pathIndices [3, 1], pathNames ["items", null] and indices [0, 2] give $.items[2].
     */
    public static final String buildJsonPath(final int pathLength, final int[] pathIndices, final String[] pathNames, final int[] indices) {
        final StringBuilder result = new StringBuilder();
        result.append('$');
        for (int i = 0; i < pathLength; ++i) {
            switch (pathIndices[i]) {
                case 1:
                case 2: {
                    result.append('[');
                    result.append(indices[i]);
                    result.append(']');
                    break;
                }
                case 3:
                case 4:
                case 5: {
                    // The dot is appended even when the name is null, so that step contributes a
                    // bare dot.
                    result.append('.');
                    if (pathNames[i] != null) {
                        result.append(pathNames[i]);
                        break;
                    }
                    break;
                }
            }
        }
        return result.toString();
    }
    
    /**
     * Maps a reflective Type to its erased Class. List<String> gives List. A generic array T[]
     * gives Object[], built from a zero-length array instance. A type variable gives Object. A
     * wildcard gives the class of its first upper bound, so ? extends Number gives Number.
     * Anything else, null included, throws IllegalArgumentException naming the type's class.
     */
    public static Class<?> getRawType(final Type type) {
        if (type instanceof Class) {
            return (Class<?>)type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>)((ParameterizedType)type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return Array.newInstance(getRawType(((GenericArrayType)type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return getRawType(((WildcardType)type).getUpperBounds()[0]);
        }
        final String str = (type == null) ? "null" : type.getClass().getName();
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + str);
    }
    
    /**
     * Finds a collection's element type. For ArrayList<String>, the resolved Collection supertype
     * is Collection<String>, giving String. A wildcard result is first replaced by its upper
     * bound. A raw collection has no parameterized supertype and falls back to Object.
     * contextRawType must implement Collection, or getSupertype throws.
     */
    public static Type getCollectionElementType(final Type context, final Class<?> contextRawType) {
        Type collectionType = getSupertype(context, contextRawType, Collection.class);
        if (collectionType instanceof WildcardType) {
            collectionType = ((WildcardType)collectionType).getUpperBounds()[0];
        }
        if (collectionType instanceof ParameterizedType) {
            return ((ParameterizedType)collectionType).getActualTypeArguments()[0];
        }
        return Object.class;
    }
    
    /**
     * Throws IllegalArgumentException without a message unless contextRawType is a subtype of
     * supertype. Otherwise Moshi's Util finds the generic form of supertype in the hierarchy and
     * resolves its type variables against context.
     */
    public static Type getSupertype(final Type context, final Class<?> contextRawType, final Class<?> supertype) {
        if (!supertype.isAssignableFrom(contextRawType)) {
            throw new IllegalArgumentException();
        }
        return Util.resolve(context, contextRawType, Util.getGenericSupertype(context, contextRawType, supertype));
    }
    
    /**
     * At least one type argument is required. The created type has no owner type.
     */
    public static ParameterizedType createParameterizedType(final Type rawType, final Type... typeArguments) {
        if (typeArguments.length == 0) {
            throw new IllegalArgumentException("Missing type arguments for " + rawType);
        }
        return new Util.ParameterizedTypeImpl(null, rawType, typeArguments);
    }
    
    /**
     * Compares Types by structure, so different implementations of the same type compare equal. A
     * Class matches a GenericArrayType when their component types match. A non-array Class has a
     * null component type, which matches nothing. null equals only null, through the identity
     * check.
     */
    public static boolean typesEqual(final Type first, final Type second) {
        if (first == second) {
            return true;
        }
        if (first instanceof Class) {
            if (second instanceof GenericArrayType) {
                return typesEqual(((Class<?>)first).getComponentType(), ((GenericArrayType)second).getGenericComponentType());
            }
            return first.equals(second);
        }
        if (first instanceof ParameterizedType) {
            if (!(second instanceof ParameterizedType)) {
                return false;
            }
            final ParameterizedType firstType = (ParameterizedType)first;
            final ParameterizedType secondType = (ParameterizedType)second;
            // For Moshi's own implementation, the arguments are read from its field instead of
            // through getActualTypeArguments.
            final Type[] firstArguments = firstType instanceof Util.ParameterizedTypeImpl ? ((Util.ParameterizedTypeImpl)firstType).typeArguments : firstType.getActualTypeArguments();
            final Type[] secondArguments = secondType instanceof Util.ParameterizedTypeImpl ? ((Util.ParameterizedTypeImpl)secondType).typeArguments : secondType.getActualTypeArguments();
            // Owner types are compared recursively, and two null owners match. The arguments are
            // compared with Arrays.equals, which uses each element's equals, not this method.
            return typesEqual(firstType.getOwnerType(), secondType.getOwnerType())
                    && firstType.getRawType().equals(secondType.getRawType())
                    && Arrays.equals(firstArguments, secondArguments);
        }
        if (first instanceof GenericArrayType) {
            if (second instanceof Class) {
                return typesEqual(((Class<?>)second).getComponentType(), ((GenericArrayType)first).getGenericComponentType());
            }
            if (!(second instanceof GenericArrayType)) {
                return false;
            }
            return typesEqual(((GenericArrayType)first).getGenericComponentType(), ((GenericArrayType)second).getGenericComponentType());
        }
        if (first instanceof WildcardType) {
            if (!(second instanceof WildcardType)) {
                return false;
            }
            final WildcardType firstWildcard = (WildcardType)first;
            final WildcardType secondWildcard = (WildcardType)second;
            // Bounds are compared position by position, so two wildcards with the same bounds in a
            // different order do not match.
            return Arrays.equals(firstWildcard.getUpperBounds(), secondWildcard.getUpperBounds())
                    && Arrays.equals(firstWildcard.getLowerBounds(), secondWildcard.getLowerBounds());
        }
        if (first instanceof TypeVariable) {
            if (!(second instanceof TypeVariable)) {
                return false;
            }
            final TypeVariable<?> firstVariable = (TypeVariable<?>)first;
            final TypeVariable<?> secondVariable = (TypeVariable<?>)second;
            // Type variables match only when declared by the identical generic declaration and
            // named alike, so T of two different classes differ.
            return firstVariable.getGenericDeclaration() == secondVariable.getGenericDeclaration()
                    && firstVariable.getName().equals(secondVariable.getName());
        }
        return false;
    }
    
    /**
     * Unlike navigateToPgPlace, this searches only the activity's support fragment manager. An id
     * that is absent, or that names a fragment of another type, throws IllegalArgumentException.
     */
    public static final NavController getNavControllerFrom(final FragmentActivity $this$navControllerFrom, final int navHostId) {
        Intrinsics.checkNotNullParameter($this$navControllerFrom, "$this$navControllerFrom");
        Intrinsics.checkNotNullParameter($this$navControllerFrom, "$this$navHostFragment");
        Fragment fragment = $this$navControllerFrom.getSupportFragmentManager().findFragmentById(navHostId);
        if (!(fragment instanceof NavHostFragment)) {
            fragment = null;
        }
        final NavHostFragment frag = (NavHostFragment)fragment;
        if (frag == null) {
            throw new IllegalArgumentException("Provided " + navHostId + " is not valid NavHostFragment id :/");
        }
        final NavController navController = frag.getNavController();
        Intrinsics.checkNotNullExpressionValue((Object)navController, "navHostFragment(navHostId).navController");
        return navController;
    }
    
    /**
     * Makes one pager item per provider, in iteration order, each paired with the same place name.
     * The list is pre-sized to the provider count when providers is a Collection, and to 10
     * otherwise.
     */
    public static final List createPlaceProviderList(final PgPlaceFragmentArg $this$createPlaceProviderList) {
        final Iterable providers = $this$createPlaceProviderList.getProviders();
        final ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(providers, 10));
        for (final PgProvider provider : (Iterable<PgProvider>)providers) {
            destination.add(new ViewPagerPgProviderItem($this$createPlaceProviderList.getPlaceName(), provider));
        }
        return destination;
    }
    
    /**
     * Builds the app's Room database without RoomDatabase.Builder: it assembles a
     * DatabaseConfiguration by hand, loads the generated implementation class by name and
     * initializes it. The receiver module is only null-checked. The database file is named app-db.
     * No migrations are registered, because the container stays empty. The IO thread executor is
     * passed for both executor parameters.
     */
    public static final AppDatabase buildDatabase(final AppModule $this$buildDatabase, final Context context) {
        Objects.requireNonNull($this$buildDatabase);
        Intrinsics.checkNotNullParameter(context, "context");
        final RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
        final RoomDatabase.JournalMode writeAheadLogging = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
        final Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        final FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
        // getSystemService may return null, and that case takes the same journal-mode path as a
        // low-RAM device.
        final ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
        // write-ahead logging only where the device is not low on RAM
        final RoomDatabase.JournalMode journalMode = activityManager != null && !activityManager.isLowRamDevice()
                ? writeAheadLogging : RoomDatabase.JournalMode.TRUNCATE;
        final DatabaseConfiguration configuration = new DatabaseConfiguration(context, "app-db", factory, migrationContainer,
                null, false, journalMode, ioExecutor, ioExecutor, false, true, false, null, null, null, null, null);
        // locate the generated <Name>_Impl class next to AppDatabase
        final String packageName = AppDatabase.class.getPackage().getName();
        final String canonicalName = AppDatabase.class.getCanonicalName();
        // Takes the name after the package, turns the dots of nested classes into underscores and
        // appends _Impl. A class AppDatabase in package p.q loads p.q.AppDatabase_Impl; a nested
        // Outer.Db would load p.q.Outer_Db_Impl. In the default package, the whole canonical name
        // is used.
        final String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object instance;
        try {
            // Loading runs the class's static initialization, and newInstance needs an accessible
            // no-argument constructor. Each failure is rethrown as a RuntimeException naming
            // AppDatabase.
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                    AppDatabase.class.getClassLoader()).newInstance();
        }
        catch (ClassNotFoundException ex) {
            throw new RuntimeException("cannot find implementation for " + AppDatabase.class.getCanonicalName() + ". "
                    + implName + " does not exist");
        }
        catch (IllegalAccessException ex) {
            throw new RuntimeException("Cannot access the constructor" + AppDatabase.class.getCanonicalName());
        }
        catch (InstantiationException ex) {
            throw new RuntimeException("Failed to create an instance of " + AppDatabase.class.getCanonicalName());
        }
        // The loaded class must extend RoomDatabase, or this cast throws ClassCastException before
        // init runs.
        final RoomDatabase database = (RoomDatabase)instance;
        // init(configuration) creates the open helper and checks the type converters.
        // The helper's write-ahead setting comes from the journal mode chosen above, so low-RAM
        // devices, or a null ActivityManager, end up with write-ahead logging turned off here too.
        // match every required type converter against the configured ones
        // Converters are searched from the last configured one backwards, so when several
        // configured converters fit the same required class, the one with the highest
        // index wins and only that index is marked as used.
        // A required converter class with no assignable instance among the configured ones
        // fails the whole build instead of leaving the mapping out.
        // Every configured converter must have been matched above; a converter no required class
        // asked for throws here. For example, with converters [A, B] configured and only A
        // required, index 1 stays unmarked and B is rejected.
        database.init(configuration);
        Intrinsics.checkNotNullExpressionValue((Object)database, "Room.databaseBuilder(\n  \u2026se.NAME\n        ).build()");
        return (AppDatabase)database;
    }
    
}
