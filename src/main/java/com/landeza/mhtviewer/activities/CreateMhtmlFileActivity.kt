/*
 * Hosts a browser screen built around one WebView, with a URL/search field, toolbar buttons,
 * print, bookmark and theme controls, and an interstitial ad. Click handlers live in listener
 * classes that receive this activity. They call back into its public fields and the companion's
 * static helpers. MhtmlWebViewClient keeps pageLoaded, pageTitle and pageUrl in step with the
 * page. On each finished load it saves a SearchHistory row through SaveHistoryTask, using the view
 * model's database. For that reason the view model is created in onCreate before any url from the
 * intent is loaded.
 */
package com.landeza.mhtviewer.activities

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.landeza.mhtviewer.R
import app.ViewIds
import com.landeza.mhtviewer.database.MhtmlDatabase
import app.history.model.SearchHistory
import app.viewmodel.HistoryViewModelFactory
import app.listeners.BookmarkClickListener
import app.listeners.DelayedPrintEnabler
import app.listeners.PrintClickListener
import app.listeners.SearchEditorListener
import app.listeners.ThemeChoiceListener
import app.listeners.ToolbarClickListener
import app.livedata.SaveHistoryTask
import app.livedata.SessionHolder
import app.util.ThemePreferences
import app.viewmodel.BookmarkViewModel
import android.widget.Toast
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

class CreateMhtmlFileActivity : AppCompatActivity() {

    /**
     * False from onPageStarted until onPageFinished of the current load.
     */
    @JvmField
    var pageLoaded = false
    /**
     * Replaced in onCreate by a time-based name, then on each finished page by the page title with
     * punctuation turned into spaces.
     */
    @JvmField
    var pageTitle = "MHTML Creator and Viewer"
    @JvmField
    var pageUrl = ""

    /**
     * Both ad fields are set by loadInterstitialAd and cleared in onDestroy.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null
    @JvmField
    var adRequest: AdRequest? = null
    lateinit var viewModel: BookmarkViewModel

    @SuppressLint("SetJavaScriptEnabled", "SimpleDateFormat")
    public override fun
            onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_mhtml_files)

        val themePreferences =
            ThemePreferences.getInstance(this)
        // Applies the stored WebView theme before any page is loaded.
        applyForceDark(themePreferences.isWebViewTheme())
        // "hh:mm:ss" is a 12-hour clock without an AM/PM marker, so 15:05:09 gives
        // "Mhtml_03:05:09".
        val sdf = SimpleDateFormat("hh:mm:ss")
        pageTitle = "Mhtml_" + sdf.format(Date())
        findViewById<WebView>(ViewIds.webView).setWebViewClient(MhtmlWebViewClient(this))
        findViewById<WebView>(ViewIds.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(ViewIds.webView).setWebChromeClient(
            object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    findViewById<ProgressBar>(ViewIds.progressBar)
                        .setProgress(newProgress)

                    // The bar is hidden at 100 percent; onPageStarted makes it visible again for
                    // the next load.
                    if (newProgress == 100) {
                        findViewById<ProgressBar>(ViewIds.progressBar).setVisibility(
                            View.GONE
                        )
                    }
                }
            })
        findViewById<EditText>(ViewIds.editTextSearch)
            .setOnEditorActionListener(SearchEditorListener(this))
        // The number given to each ToolbarClickListener selects its action; each button below gets
        // a distinct number from 0 to 7, while bookmark and print use their own listeners.
        findViewById<ImageView>(ViewIds.imgSearch)
            .setOnClickListener(
                ToolbarClickListener(
                    1,
                    this
                )
            )
        findViewById<TextView>(ViewIds.tvPasteUrl)
            .setOnClickListener(
                ToolbarClickListener(
                    2,
                    this
                )
            )
        findViewById<ImageView>(ViewIds.imgGoLeft)
            .setOnClickListener(
                ToolbarClickListener(
                    3,
                    this
                )
            )
        findViewById<ImageView>(ViewIds.imgGoRight)
            .setOnClickListener(
                ToolbarClickListener(
                    4,
                    this
                )
            )
        findViewById<ImageView>(ViewIds.imgRefresh)
            .setOnClickListener(
                ToolbarClickListener(
                    5,
                    this
                )
            )
        findViewById<ImageView>(ViewIds.imgHome)
            .setOnClickListener(
                ToolbarClickListener(
                    6,
                    this
                )
            )
        findViewById<ImageView>(ViewIds.imgBookMark)
            .setOnClickListener(
                BookmarkClickListener(
                    this
                )
            )
        findViewById<ImageView>(ViewIds.imgDownloadMHTML)
            .setOnClickListener(
                ToolbarClickListener(
                    7,
                    this
                )
            )
        findViewById<ImageView>(ViewIds.imgPrintWebPage)
            .setOnClickListener(
                PrintClickListener(
                    this
                )
            )
        // Print starts disabled. DelayedPrintEnabler.enable runs in a new main-dispatcher scope
        // and is the only place shown that can turn it back on.
        findViewById<ImageView>(ViewIds.imgPrintWebPage)
            .setEnabled(
                false
            )
        CoroutineScope(
            Dispatchers.Main
        ).launch {
            DelayedPrintEnabler(
                this@CreateMhtmlFileActivity
            ).enable()
        }
        findViewById<ImageView>(ViewIds.imgWebViewTheme)
            .setOnClickListener(
                ToolbarClickListener(
                    0,
                    this
                )
            )
        loadInterstitialAd()
        val db = MhtmlDatabase.getInstance(this)


        val factory = HistoryViewModelFactory(
            db
        )
        viewModel = ViewModelProvider(
            this, factory
        ).get(BookmarkViewModel::class.java)

        // A "url" extra is loaded at once. The "title" extra is only put into the search field
        // when a url is also present, and the cursor is placed after its last character.
        if (intent != null) {
            val url = intent.getStringExtra("url")
            val title = intent.getStringExtra("title")
            if (url != null) {
                findViewById<WebView>(ViewIds.webView).loadUrl(url)
                if (title != null) {
                    findViewById<EditText>(ViewIds.editTextSearch).setText(title)
                    findViewById<EditText>(ViewIds.editTextSearch).setSelection(title.length)
                }
            }
        }
    }

    /**
     * Backing map for findCachedViewById; entries stay for the life of the activity.
     */
    private val viewCache = HashMap<Int, View>()

    /**
     * Looks up views lazily and keeps them by id; a lookup that found nothing is tried again.
     */
    fun findCachedViewById(viewId: Int): View? =
        viewCache[viewId] ?: findViewById<View>(viewId)?.also { viewCache[viewId] = it }

    /**
     * HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
     */
    fun hideKeyboard() {
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        val view: View? = currentFocus
        imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }


    /**
     * Each call creates a new InterstitialAd with the unit id from resources and starts loading it
     * with a fresh request.
     */
    fun loadInterstitialAd() {
        interstitialAd = InterstitialAd(this)
        interstitialAd?.adUnitId = getString(R.string.interstitial_ad)
        adRequest =
            AdRequest.Builder().build()

        interstitialAd?.loadAd(adRequest!!)

    }

    /**
     * Cancels whatever job SessionHolder currently holds, which may have been set by the web
     * client or by another activity, with no cause.
     */
    override fun onDestroy() {
        super.onDestroy()
        SessionHolder.session?.cancel(null)
        interstitialAd = null
        adRequest = null
    }

    /**
     * pauseTimers is process-wide, pausing layout, parsing and JavaScript timers for all WebViews.
     * onResume undoes both calls.
     */
    override fun onPause() {
        super.onPause()

        findViewById<WebView>(ViewIds.webView).onPause()
        findViewById<WebView>(ViewIds.webView).pauseTimers();
    }

    override fun onResume() {
        super.onResume()

        findViewById<WebView>(ViewIds.webView).onResume()
        findViewById<WebView>(ViewIds.webView).resumeTimers()
    }

    /**
     * Holds the activity directly and writes its page fields; one instance is created per activity
     * in onCreate.
     */
    class MhtmlWebViewClient(private val activity: CreateMhtmlFileActivity) : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            activity.pageLoaded = true
            if (view != null) {
                if (view.title != null) {
                    activity.pageTitle = view.title!!
                }
            }
            if (url != null) {
                activity.pageUrl = url
            }
            // Every character that is not an ASCII letter, digit or space becomes a space, e.g.
            // "News: A/B" becomes "News  A B".
            val pattern =
                Pattern.compile("[^A-Za-z0-9 ]")
            activity.pageTitle = pattern.matcher(activity.pageTitle).replaceAll(" ")
            // Time is stored as "hh:mm a" (e.g. "03:05 PM"). The date is weekday name, month name,
            // two-digit day, a comma and a four-digit year with no space after the comma.
            val history =
                SearchHistory(
                    activity.pageTitle,
                    activity.pageUrl,
                    SimpleDateFormat("hh:mm a").format(
                        Date()
                    ), SimpleDateFormat("EEEE, MMMM dd,yyyy").format(Date())
                )
            // Each finished page replaces the shared job, so only the newest one is cancelled in
            // onDestroy.
            SessionHolder.session = Job()
            // Observed with the activity as lifecycle owner, so the emitted row id reaches
            // HistorySaveListener only while the activity is active.
            SaveHistoryTask(
                activity.viewModel.mhtmlDatabase,
                history
            )
                .observe(
                    activity, HistorySaveListener
                )

        }


        /**
         * A single shared observer used for every page load. The cast requires the emitted value
         * to be a Long or null.
         */
        object HistorySaveListener :
            Observer<Any?> {
            override fun onChanged(t: Any?) {
                Log.d(
                    "jdoe",
                    "history id: " + t as Long?
                )
            }
        }

        /**
         * Shows the progress bar again and marks the page as not loaded until onPageFinished runs.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            activity.findViewById<ProgressBar>(ViewIds.progressBar).setVisibility(
                View.VISIBLE
            )
            activity.pageLoaded = false
        }
    }

    /**
     * true means the default theme (the theme dialog checks radioDefault for it), so it maps to
     * FORCE_DARK_OFF. Nothing changes when FORCE_DARK is unsupported.
     */
    private fun applyForceDark(defaultTheme: Boolean) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            if (defaultTheme) {
                WebSettingsCompat.setForceDark(
                    findViewById<WebView>(ViewIds.webView).settings,
                    WebSettings.FORCE_DARK_OFF
                )

            } else {
                WebSettingsCompat.setForceDark(
                    findViewById<WebView>(
                        ViewIds.webView
                    ).settings,

                    WebSettings.FORCE_DARK_ON

                )

            }

        }
    }


    /**
     * Static helpers that the listener classes call with this activity as the first argument.
     */
    companion object {
        @JvmStatic
        fun printPage(activity: CreateMhtmlFileActivity) {
            // Printing needs KitKat or later; older devices only get a toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Get a PrintManager instance

                val printManager =
                    activity.getSystemService(Context.PRINT_SERVICE) as PrintManager

                val printAdapter: PrintDocumentAdapter
                // From Lollipop on, the adapter is given pageTitle as the document name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    printAdapter = activity.findViewById<WebView>(
                        ViewIds.webView
                    ).createPrintDocumentAdapter(activity.pageTitle)
                } else {
                    printAdapter = activity.findViewById<WebView>(
                        ViewIds.webView
                    ).createPrintDocumentAdapter()
                }

                // Create a print job with name and adapter instance
                val jobName = activity.getString(R.string.app_name) + " document"
                printManager.print(
                    jobName,
                    printAdapter,
                    PrintAttributes.Builder().build()
                )
            } else {
                Toast.makeText(activity, "Your device does not support printer", Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun loadUrlOrSearch(activity: CreateMhtmlFileActivity, urlText: String) {
            if (Patterns.WEB_URL.matcher(urlText).matches()) {
                if (urlText.startsWith("http://") || urlText.startsWith("https://")) {
                    activity. findViewById<WebView>(
                        ViewIds.webView
                    ).loadUrl(urlText)
                } else {
                    activity.  findViewById<WebView>(
                        ViewIds.webView
                    ).loadUrl(
                        "http://" + urlText
                    )
                }
            } else {
                activity. findViewById<WebView>(
                    ViewIds.webView
                ).loadUrl(
                    "https://www.google.com/search?q=" + URLEncoder.encode(urlText, "UTF-8")
                )
            }
            // The keyboard is hidden after every branch.
            activity. hideKeyboard()
        }

        @JvmStatic
        fun setForceDarkFlag(activity: CreateMhtmlFileActivity, flag: Boolean) {
            // The flag goes straight to applyForceDark, so true means the default theme and false
            // forces dark.
            activity. applyForceDark(flag)
        }

        @JvmStatic
        fun showWebViewThemeDialog(activity: CreateMhtmlFileActivity) {
            // Inflated with no parent, since the view is handed to the dialog with setView.
            val modeView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_webview_mode, null)
            val themePreferences = ThemePreferences.getInstance(
                activity
            )
            val radioGroup =
                modeView.findViewById(R.id.radioGroup) as RadioGroup
            val radioDefault =
                modeView.findViewById(R.id.radioDefaultTheme) as RadioButton
            val radioDark =
                modeView.findViewById(R.id.radioDarkTheme) as RadioButton
            // The radio buttons start from the stored preference: true checks default, false
            // checks dark.
            if (themePreferences.isWebViewTheme()) {
                radioDefault.isChecked = true
                radioDark.isChecked = false
            } else {
                radioDefault.isChecked = false
                radioDark.isChecked = true
            }

            val themeDialog = AlertDialog.Builder(activity).create()
            themeDialog.setView(modeView)
            themeDialog.show()

            // The listener is attached only after the checked states are set, so setting them
            // above does not fire ThemeChoiceListener.
            radioGroup.setOnCheckedChangeListener(
                ThemeChoiceListener(
                    activity,
                    themeDialog
                )
            )


        }
    }
}
