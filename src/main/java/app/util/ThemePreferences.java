/*
 * Wraps one private SharedPreferences file that stores whether the web view theme is on.
 * getInstance must run first: it fills the static preferences and editor fields once under a lock,
 * and both accessors read those fields and throw if they are still null.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import kotlin.jvm.internal.Intrinsics;

public final class ThemePreferences {


    static public SharedPreferences preferences;
    static public Editor editor;

    private ThemePreferences(){

    }

    public final boolean isWebViewTheme() {
        SharedPreferences prefs = preferences;
        if (prefs == null) {
           // Reached only if getInstance never ran. If throwUninitializedPropertyAccessException returns, throw null still ends in a
           // NullPointerException.
           Intrinsics.throwUninitializedPropertyAccessException("preference");
           throw null;
        }

        // An unset key reads as true, so the theme counts as on until it is set otherwise.
        return prefs.getBoolean("WEBVIEW_THEME", true);
    }

    public final void setWebViewTheme(boolean value) {
        Editor prefsEditor = editor;
        if (prefsEditor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }

        // apply updates memory at once and writes to disk asynchronously; the one static editor is
        // reused for every write.
        prefsEditor.putBoolean("WEBVIEW_THEME", value).apply();
    }


    static public ThemePreferences instance=null;
    public final static Object lock=new Object();
    public final static ThemePreferences  getInstance(Context context){
        Intrinsics.checkParameterIsNotNull(context, "context");
        ThemePreferences current = instance;
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock lets only the first of two racing callers create it.
        if (current == null) {
            synchronized(lock) {
                current = instance;
                if (current == null) {
                    final SharedPreferences sharedPreferences = context.getSharedPreferences("MHTML_NERDTECH", Context.MODE_PRIVATE);
                    Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026AME,Context.MODE_PRIVATE)");
                    preferences= sharedPreferences;
                    final Editor prefsEditor = preferences.edit();
                    Intrinsics.checkExpressionValueIsNotNull(prefsEditor, "this");
                    editor = prefsEditor;
                    current = new ThemePreferences();
                    instance = current;
                }
            }
        }

        return current;
    }

}
